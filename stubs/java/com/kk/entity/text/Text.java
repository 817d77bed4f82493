// Stand-in for the game engine (not the real engine): a line of text measured with its font's Paint.
package com.kk.entity.text;

import android.graphics.Paint;

import com.kk.entity.Entity;
import com.kk.opengl.font.Font;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/** Width is the widest line's Paint.measureText, height the font size per line. */
public class Text extends Entity {
	private final Font mFont;
	private String mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	/** The maximum length (text buffer size) is not modelled. */
	public Text(float pX, float pY, Font pFont, CharSequence pText, int pMaxLength,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		mFont = pFont;
		setText(pText);
		resetScaleCenter();
	}

	public void setText(CharSequence pText) {
		mText = pText.toString();
		Paint paint = mFont.getPaint();
		String[] lines = mText.split("\n", -1);
		float width = 0;
		for (String line : lines) {
			width = Math.max(width, paint.measureText(line));
		}
		setWidth(width);
		setHeight(paint.getTextSize() * lines.length);
	}

	public String getText() {
		return mText;
	}
}
