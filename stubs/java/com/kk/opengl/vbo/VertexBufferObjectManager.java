// Stand-in for the game engine (not the real engine): a plain handle; nothing is drawn.
package com.kk.opengl.vbo;

public class VertexBufferObjectManager {
}
