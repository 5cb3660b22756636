/*
 * Reads shadow definitions from the asset file named by Const.SHADOW_INF into a list and serves
 * them by index. initialize must be called with a Context before loadShadowsFromAssets, because
 * assets are opened through that Context. Calls to initialize after the first keep the original
 * instance.
 */
package com.ralbeno.FrogBattle.data;

import android.content.Context;

import com.ralbeno.FrogBattle.util.Const;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ShadowDataParser {
	private static final String SHADOW_DATA_DELIMITER = ":";
	private Context context;
	private ArrayList<Shadow> shadows = new ArrayList<Shadow>();
	public static ShadowDataParser instance;

	private ShadowDataParser(final Context context) {
		this.context = context;
	}

	public static void initialize(final Context context) {
		if (instance == null)
			instance = new ShadowDataParser(context);
	}

	public void loadShadowsFromAssets() {
		BufferedReader br = null;
		try {
			// The list is cleared first so that a reload replaces the entries instead of appending
			// duplicates.
			shadows.clear();
			br = new BufferedReader(new InputStreamReader(context.getAssets()
					.open(Const.SHADOW_INF), "UTF-8"));
			String shadow;
			while ((shadow = br.readLine()) != null) {
				// Each line has the form picture:handX:handY:legX:legY. For example, a:1:2:3:4
				// becomes Shadow("a",1,2,3,4). A blank line splits into one empty field and is
				// skipped.
				String[] shadowData = shadow.split(SHADOW_DATA_DELIMITER);
				if (!shadowData[0].equals("")) {
					// добавляем тень в коллекцию
					shadows.add(new Shadow(shadowData[0], Integer.parseInt(shadowData[1]),
							Integer.parseInt(shadowData[2]), Integer.parseInt(shadowData[3]), 
							Integer.parseInt(shadowData[4])));
				}
			}
		} catch (IOException e) {
			// An IOException is rethrown as an unchecked exception to the caller, here the menu
			// scene.
			throw new RuntimeException("Invalid file name:shadows", e);
		} finally {
			try {
				if (br != null)
					br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public Shadow getShadow(int index) {
		// The index must be in the range 0 to getShadowsCap()-1, or the list throws
		// IndexOutOfBoundsException.
		return shadows.get(index);
	}
	public int getShadowsCap(){
		return shadows.size();
	}
}
