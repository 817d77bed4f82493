// Stand-in for the game engine (not the real engine): reads region sizes and tile grids from atlas XML assets.
package com.kk.res;

import android.util.Xml;

import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.opengl.texture.region.TiledTextureRegion;
import com.kk.ui.activity.GameActivity;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Atlas form: &lt;atlas&gt;&lt;region name="n" width="w" height="h" columns="c" rows="r"/&gt;&lt;/atlas&gt;.
 * width/height are the whole region; columns and rows default to 1.
 */
public class RegionRes {
	private static final ConcurrentHashMap<String, ITiledTextureRegion> REGIONS =
			new ConcurrentHashMap<String, ITiledTextureRegion>();

	/** Safe to call from any thread; assets come from the running GameActivity. */
	public static void loadTexturesFromAssets(String pAssetPath) {
		GameActivity activity = GameActivity.getRunningActivity();
		if (activity == null) {
			throw new IllegalStateException("No running GameActivity to load " + pAssetPath);
		}
		try (InputStream in = activity.getAssets().open(pAssetPath)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG && "region".equals(parser.getName())) {
					String name = parser.getAttributeValue(null, "name");
					REGIONS.put(name, new TiledTextureRegion(name,
							Float.parseFloat(parser.getAttributeValue(null, "width")),
							Float.parseFloat(parser.getAttributeValue(null, "height")),
							intAttribute(parser, "columns"), intAttribute(parser, "rows")));
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot load atlas " + pAssetPath, e);
		}
	}

	private static int intAttribute(XmlPullParser pParser, String pName) {
		String value = pParser.getAttributeValue(null, pName);
		return value == null ? 1 : Integer.parseInt(value);
	}

	public static ITiledTextureRegion getRegion(String pName) {
		ITiledTextureRegion region = pName == null ? null : REGIONS.get(pName);
		if (region == null) {
			throw new IllegalArgumentException("Texture region not in any loaded atlas: " + pName);
		}
		return region;
	}

	/** Returns {width, height} of the whole region. */
	public static float[] getRegionSize(String pName) {
		ITiledTextureRegion region = getRegion(pName);
		return new float[] { region.getWidth(), region.getHeight() };
	}
}
