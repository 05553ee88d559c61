package com.galvolio.lib.res;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import android.content.Context;
import android.graphics.Color;
import android.util.Xml;

/**
 * The picture regions, by full name {@code <file base name>.<region name>} (e.g. menu.btn_play from
 * gfx2/menu.xml). A region file:
 * {@code <regions><region name="btn_play" width="300" height="300" frames="4" colors="#2E7D32 #388E3C" label="开始"/></regions>}
 * with one colour per frame (the last one serves the frames after it); frames defaults to 1,
 * label to none. A label may also be one per frame, split at spaces as the colours. labelColor
 * (white by default) and labelY, the y of the label's middle (the region's middle by default),
 * place it.
 */
public class RegionRes {

	private static final HashMap<String, Region> sRegions = new HashMap<String, Region>();

	/** Loads the region files at these asset paths. */
	public static void loadLayouts(Context pContext, String[] pAssetFiles) {
		for (String file : pAssetFiles) {
			String baseName = file.substring(file.lastIndexOf('/') + 1).replaceFirst("\\.xml$", "");
			try (InputStream in = pContext.getAssets().open(file)) {
				loadLayout(baseName, in);
			} catch (IOException e) {
				throw new IllegalStateException("cannot read region file " + file, e);
			}
		}
	}

	/** Loads the regions of one file, naming them {@code pBaseName.<region name>}. */
	public static void loadLayout(String pBaseName, InputStream pIn) {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(pIn, "UTF-8");
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG && "region".equals(parser.getName())) {
					String name = pBaseName + "." + parser.getAttributeValue(null, "name");
					String frames = parser.getAttributeValue(null, "frames");
					String labelColor = parser.getAttributeValue(null, "labelColor");
					String labelY = parser.getAttributeValue(null, "labelY");
					float height = Float.parseFloat(parser.getAttributeValue(null, "height"));
					String[] colorNames = parser.getAttributeValue(null, "colors").trim().split("\\s+");
					int[] colors = new int[colorNames.length];
					for (int i = 0; i < colors.length; i++) {
						colors[i] = Color.parseColor(colorNames[i]);
					}
					sRegions.put(name, new Region(name, Float.parseFloat(parser.getAttributeValue(null, "width")),
							height, frames == null ? 1 : Integer.parseInt(frames), colors,
							parser.getAttributeValue(null, "label"),
							labelColor == null ? Color.WHITE : Color.parseColor(labelColor),
							labelY == null ? height / 2 : Float.parseFloat(labelY)));
				}
			}
		} catch (XmlPullParserException | IOException e) {
			throw new IllegalStateException("cannot read region file " + pBaseName, e);
		}
	}

	/** @throws IllegalArgumentException for an unknown name */
	public static Region getRegion(String pFullName) {
		Region region = sRegions.get(pFullName);
		if (region == null) {
			throw new IllegalArgumentException("unknown region " + pFullName);
		}
		return region;
	}

	/** @return {width, height} */
	public static float[] getRegionSize(String pFullName) {
		Region region = getRegion(pFullName);
		return new float[] { region.width, region.height };
	}

	public static class Region {

		public final String name;
		public final float width;
		public final float height;
		public final int frames;
		public final int[] colors;
		/** the text drawn on each frame (the last one serves the frames after it), or null */
		private final String[] labels;
		public final int labelColor;
		/** the y of the label's middle */
		public final float labelY;

		Region(String pName, float pWidth, float pHeight, int pFrames, int[] pColors, String pLabel, int pLabelColor,
				float pLabelY) {
			this.name = pName;
			this.width = pWidth;
			this.height = pHeight;
			this.frames = pFrames;
			this.colors = pColors;
			this.labels = pLabel == null ? null : pLabel.split(" ");
			this.labelColor = pLabelColor;
			this.labelY = pLabelY;
		}

		/** @return the label of frame pIndex, or null */
		public String getLabel(int pIndex) {
			return this.labels == null ? null : this.labels[Math.min(pIndex, this.labels.length - 1)];
		}

		/** @return the colour of frame pIndex */
		public int getColor(int pIndex) {
			return this.colors[Math.min(pIndex, this.colors.length - 1)];
		}
	}
}
