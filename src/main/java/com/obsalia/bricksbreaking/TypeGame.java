/*
 * Fills the engine's static settings before the activity is created: ad type, top banner placement
 * and ad unit IDs, file path, vertical screen, touch-move control, black level background, five
 * lives, and score and time thresholds for levels 2 and 3. It ends by calling adsTest with the
 * activity.
 */
package com.obsalia.bricksbreaking;

import android.graphics.Color;

import com.dalvevex.arbgameengine.ArbActivityGame;
import com.dalvevex.arbgameengine.ArbTypeGame;

public class TypeGame extends ArbTypeGame {
	
	public static void startSetting(ArbActivityGame act) {
		
		TypeGame.typeAdmob = TypeAdmob.AlwaysShow;
		TypeGame.wayAdmob = WayAdmob.Top;
		
		adsID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
		adsInterstitialID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
		
		TypeGame.pathFile = "BricksBreaking";
		TypeGame.pageCountlevel = 5;
		TypeGame.refreshRate = 100;
		TypeGame.typeKeyboard = TypeKeyboard.TouchMove;
		TypeGame.isInfoScore = false;
		TypeGame.isLevelThread = true;
		TypeGame.typeGames = 2;
		
		TypeGame.levelBackground = Color.BLACK;
		TypeGame.isMenuPlay2 = true;
		screenType = ScreenType.Vertical;
		loadCharacter = 3;
		
		Const.lifePlayerCount = 5;
		
		scoreLevel3 = 2500;
		scoreLevel2 = 2000;
		
		timeLevel3 = 5000;
		timeLevel2 = 4000;
		
		adsTest(act);
	}

}
