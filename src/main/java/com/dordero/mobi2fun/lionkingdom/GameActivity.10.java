package com.dordero.mobi2fun.lionkingdom;

import android.content.Context;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Hosts the main scene and the sky scene, and receives area touches, scene touches and payment SDK
 * callbacks. The sky slot arrays skyObsSprite, skyZirSprite and skyLongZirSprite are indexed
 * together, so they must keep the same length (10).
 */
public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, SDKCallbackListener {
    private static int lionX = 100;
    double eagleLifeTime;
    float moveBgInt;
    private ChangeableText coinText;
    private int coins;
    private Scene gameScene;
    public List<TiledTextureRegion> listTR;
    AnimatedSprite[] countrieSprites;
    Random rand;
    private Scene skyGameScene;
    AnimatedSprite skyTapSprite;
    private ChangeableText skyTapText;
    boolean skyTapBool;
    private int lionBlinkTime;
    private AnimatedSprite[] skyTreeSprite;
    private AnimatedSprite[] groundBG;
    private AnimatedSprite skyBgSprite;
    PixelPerfectAnimatedSprite skyCharSprite = null;
    private PixelPerfectAnimatedSprite[] skyCoinSprite = new PixelPerfectAnimatedSprite[30];
    private AnimatedSprite[] skyGrassSprite = new AnimatedSprite[4];
    private PixelPerfectAnimatedSprite[] skyObsSprite = new PixelPerfectAnimatedSprite[10];
    private PixelPerfectAnimatedSprite[] skyZirSprite = new PixelPerfectAnimatedSprite[10];
    private PixelPerfectAnimatedSprite[] skyLongZirSprite = new PixelPerfectAnimatedSprite[10];
    private AnimatedSprite skyCloudSprite, skyCloudSprite1;
    int minGap, eagleTime;
    private float eagleLifeWidth;
    private AnimatedSprite eagleLifeFillBar;
    Timer skyTimer;
    PixelPerfectTiledTextureRegion foodReg, parReg, zirReg, zirNeckReg, longZirReg, longZirNeckReg;
    private Sound chickenCollectSound, chickenCollectSound1, chickenCollectSound2, chickenCollectSound3;
    int skyMoveBGInt, skySeqNum, grassWidth;
    int skyObsVal[], skyObsArray[];
    String eagleMovement;
    private Sound eagleMusic;
    private AnimatedSprite zirNeckSprite;
    float skyObsX;
    private int nests;
    private AnimatedSprite gorillaSprite;
    private ChangeableText skyCoinText;
    private AnimatedSprite skyPowerupSprite, skyPowerupSprite1;
    private AnimatedSprite nestFillSprite;
    int[][] skyObsSequence;
    private boolean skyGameBool;
    private boolean soundBool;

    private void runSkyGame() {
        bgMusicPlay();
        // Restores the volume before playing, so the next tick sees it is no longer soundOffVol
        // and does not restart playback.
        if (eagleMusic != null && eagleMusic.getVolume() == Utilities.soundOffVol) {
            if (soundBool) {
                eagleMusic.setVolume(Utilities.soundEnableVol);
                eagleMusic.play();
            }
        }
        // A timer is started only while the sky scene is showing and none exists, so ticks never
        // start a second one.
        if (mEngine.getScene() == skyGameScene) {
            if (skyTimer == null)
                skyTimerStart();
        }
        for (int i = 0; i < skyTreeSprite.length; i++) {
            skyTreeSprite[i].setPosition(skyTreeSprite[i].getX() - skyMoveBGInt, skyTreeSprite[i].getY());
            // The new x is 720 plus the neighbour's width plus 0..719. Tree 0 follows the last
            // tree.
            if (skyTreeSprite[i].getX() < -720) {
                Random rand = new Random();
                int a = Math.abs(rand.nextInt() % 720);
                if (i == 0)
                    skyTreeSprite[i].setPosition(720 + skyTreeSprite[skyTreeSprite.length - 1].getWidth() + a, skyTreeSprite[i].getY());
                else
                    skyTreeSprite[i].setPosition(720 + skyTreeSprite[i - 1].getWidth() + a, skyTreeSprite[i].getY());
                skyTreeSprite[i].setVisible(true);
                // b is 0..49, so a recycled tree stays visible only for 0 or 1, about 2 times in
                // 50.
                int b = Math.abs(rand.nextInt() % 50);
                if (b > 1)
                    skyTreeSprite[i].setVisible(false);
            }
        }
        for (int i = 0; i < skyGrassSprite.length; i++)
            skyGrassSprite[i].setPosition(skyGrassSprite[i].getX() - skyMoveBGInt, skyGrassSprite[i].getY());
        // Clouds move 1 px per tick slower than the ground; at the reset speed of 7 they move 6.
        skyCloudSprite.setPosition(skyCloudSprite.getX() - (skyMoveBGInt - 1), skyCloudSprite.getY());
        skyCloudSprite1.setPosition(skyCloudSprite1.getX() - (skyMoveBGInt - 1), skyCloudSprite1.getY());
        if (skyPowerupSprite != null) {
            if (skyPowerupSprite.isVisible()) {
                skyPowerupSprite.setPosition(skyPowerupSprite.getX() - skyMoveBGInt, skyPowerupSprite.getY());
                if (skyPowerupSprite.getX() < -720)
                    skyPowerupSprite.setVisible(false);
            }
        }
        for (int i = 0; i < skyGrassSprite.length; i++) {
            if (skyGrassSprite[i] != null) {
                // A tile fully off the left edge jumps grassWidth past its neighbour, with tile 0
                // following the last tile. Coins are also spawned when a tile crosses its
                // half-width within one moveBgInt step.
                if (skyGrassSprite[i].getX() < -skyGrassSprite[i].getWidth()) {
                    if (i == 0)
                        skyGrassSprite[i].setPosition(skyGrassSprite[skyGrassSprite.length - 1].getX() + grassWidth, skyGrassSprite[i].getY());
                    else
                        skyGrassSprite[i].setPosition(skyGrassSprite[i - 1].getX() + grassWidth, skyGrassSprite[i].getY());
                    showCoins();
                } else if (skyGrassSprite[i].getX() >= ((skyGrassSprite[i].getWidth() / 2) - moveBgInt)
                        && skyGrassSprite[i].getX() < (skyGrassSprite[i].getWidth() / 2))
                    showCoins();
            }
        }
        // Clouds that leave the screen wrap around to the right edge
        if (skyCloudSprite.getX() < -skyCloudSprite.getWidth()) {
            skyCloudSprite.setPosition(720, skyCloudSprite.getY());
        } else if (skyCloudSprite1.getX() < -skyCloudSprite1.getWidth()) {
            skyCloudSprite1.setPosition(720, skyCloudSprite1.getY());
        } else if ((skyCloudSprite.getX() >= (skyCloudSprite.getWidth() / 2) - moveBgInt) && (skyCloudSprite.getX() < (skyCloudSprite.getWidth() / 2))) {
        } else if (skyCloudSprite1.getX() >= ((skyCloudSprite1.getWidth() / 2) - moveBgInt)
                && (skyCloudSprite1.getX() < (skyCloudSprite1.getWidth() / 2))) {
        }
        for (int i = 0; i < skyCoinSprite.length; i++)
            if (skyCoinSprite[i].isVisible()) {
                // Pickup uses the bounding box, not pixel-perfect collision.
                if (skyCharSprite.collidesWith(skyCoinSprite[i])) {
                    Random rnd = new Random();
                    // nextInt() % 4 ranges from -3 to 3. Any value other than 0, 1 or 2 picks the
                    // fourth sound.
                    int rnNum = rnd.nextInt() % 4;
                    if (rnNum == 0)
                        playSound(chickenCollectSound);
                    else if (rnNum == 1)
                        playSound(chickenCollectSound1);
                    else if (rnNum == 2)
                        playSound(chickenCollectSound2);
                    else
                        playSound(chickenCollectSound3);
                    coins++;
                    skyCoinSprite[i].setVisible(false);
                }
            }
        skyCoinText.setText(": " + coins);
        for (int k = 0; k < skyCoinSprite.length; k++)
            if (skyCoinSprite[k] != null) {
                if (skyCoinSprite[k].isVisible()) {
                    skyCoinSprite[k].setPosition(skyCoinSprite[k].getX() - skyMoveBGInt, skyCoinSprite[k].getY());
                    // Every coin is judged against foodReg's width, not its own.
                    if (skyCoinSprite[k].getX() < -foodReg.getWidth())
                        skyCoinSprite[k].setVisible(false);
                }
            }
        checkSkyCollision();
        for (int i = 0; i < skyZirSprite.length; i++)
            if (skyZirSprite[i] != null) {
                if (skyZirSprite[i].isVisible()) {
                    skyZirSprite[i].setPosition(skyZirSprite[i].getX() - skyMoveBGInt, skyZirSprite[i].getY());
                }
            }
        for (int k = 0; k < skyLongZirSprite.length; k++) {
            if (skyLongZirSprite[k] != null) {
                if (skyLongZirSprite[k].isVisible())
                    skyLongZirSprite[k].setPosition(skyLongZirSprite[k].getX() - skyMoveBGInt, skyLongZirSprite[k].getY());
            }
        }
        for (int i = 0; i < skyObsSprite.length; i++)
            if (skyObsSprite[i] != null) {
                skyObsSprite[i].setPosition(skyObsSprite[i].getX() - skyMoveBGInt, skyObsSprite[i].getY());
            }
        // Only the first slot found fully off the left edge is recycled each tick (break). The -1
        // mark tells placeSkyObstacles to rebuild it, following the last slot's x.
        for (int i = 0; i < skyObsSprite.length; i++)
            if (skyObsSprite[i] != null) {
                if (skyObsSprite[i].getX() < -skyObsSprite[i].getWidth()) {
                    skyObsVal[i] = -1;
                    skyObsSprite[i].setVisible(false);
                    skyZirSprite[i].setVisible(false);
                    skyLongZirSprite[i].setVisible(false);
                    skyObsX = skyObsSprite[skyObsSprite.length - 1].getX();
                    placeSkyObstacles();
                    break;
                }
            }
        // The neck scrolls until it is fully off the left edge, then it is hidden.
        if (zirNeckSprite.isVisible() && zirNeckSprite.getX() > -zirNeckSprite.getWidth())
            zirNeckSprite.setPosition(zirNeckSprite.getX() - skyMoveBGInt, zirNeckSprite.getY());
        else
            zirNeckSprite.setVisible(false);
        if (skyPowerupSprite != null)
            if (skyPowerupSprite1 != null)
                if (skyPowerupSprite.isVisible()) {
                    skyPowerupSprite1.setVisible(true);
                    // Spins 2 degrees per tick, wrapping at 360, and follows the powerup's
                    // position.
                    if (skyPowerupSprite1.getRotation() >= 360)
                        skyPowerupSprite1.setRotation(0);
                    skyPowerupSprite1.setRotation(skyPowerupSprite1.getRotation() + 2);
                    skyPowerupSprite1.setPosition(skyPowerupSprite.getX(), skyPowerupSprite.getY());
                } else
                    skyPowerupSprite1.setVisible(false);
    }

    /**
     * Coins are hidden where they overlap an obstacle, a giraffe, the powerup or another coin.
     * After that, touching the ground or an obstacle ends the sky game. Every slot in all three
     * obstacle arrays must be non-null here.
     */
    private void checkSkyCollision() {
        for (int i = 0; i < skyCoinSprite.length; i++) {
            for (int j = 0; j < skyObsSprite.length; j++) {
                if (skyCoinSprite[i].isVisible() && skyObsSprite[j].isVisible())
                    if (skyCoinSprite[i].pixelPerfectCollidesWith(skyObsSprite[j]))
                        skyCoinSprite[i].setVisible(false);
                if (skyCoinSprite[i].isVisible() && skyZirSprite[j].isVisible())
                    if (skyCoinSprite[i].pixelPerfectCollidesWith(skyZirSprite[j]))
                        skyCoinSprite[i].setVisible(false);
                if (skyCoinSprite[i].isVisible() && skyLongZirSprite[j].isVisible())
                    if (skyCoinSprite[i].pixelPerfectCollidesWith(skyLongZirSprite[j]))
                        skyCoinSprite[i].setVisible(false);
                if (skyCoinSprite[i].isVisible() && skyPowerupSprite.isVisible()) {
                    if (skyCoinSprite[i].collidesWith(skyPowerupSprite))
                        skyCoinSprite[i].setVisible(false);
                }
            }
            // For an overlapping pair only coin j is hidden, so the earlier index of the pair
            // stays on screen.
            for (int j = 0; j < skyCoinSprite.length; j++) {
                if (i != j)
                    if (skyCoinSprite[i].isVisible() && skyCoinSprite[j].isVisible())
                        if (skyCoinSprite[i].collidesWith(skyCoinSprite[j]))
                            skyCoinSprite[j].setVisible(false);
            }
        }
        // Being within 15 px of the 480 px bottom edge counts as hitting the ground.
        if (skyCharSprite.getY() > (480 - skyCharSprite.getHeight() - 15)) {
            goBackToGame();
        } else {
            if (skyPowerupSprite != null && skyCharSprite != null)
                if (skyPowerupSprite.isVisible() && skyCharSprite.isVisible()) {
                    if (skyCharSprite.collidesWith(skyPowerupSprite)) {
                        skyPowerupSprite.setVisible(false);
                        // The powerup never lifts the time past the limit. With a limit of 60: 45
                        // becomes 55, 52 becomes 57, and 56 stays 56.
                        if (eagleLifeTime < Utilities.eagleTimeLimit - 10)
                            eagleLifeTime += 10;
                        else if (eagleLifeTime < Utilities.eagleTimeLimit - 5)
                            eagleLifeTime += 5;
                    }
                }
            for (int i = 0; i < skyObsSprite.length; i++) {
                // Touching a long giraffe swaps it for the neck sprite, which sits neck height /
                // 1.5 above the obstacle top. The character is lifted 50 px.
                if (skyLongZirSprite[i].isVisible())
                    if (skyCharSprite.pixelPerfectCollidesWith(skyLongZirSprite[i])) {
                        zirNeckSprite.setVisible(true);
                        skyLongZirSprite[i].setVisible(false);
                        zirNeckSprite.setPosition(skyLongZirSprite[i].getX(),
                                (float) (skyObsSprite[i].getY() - (zirNeckSprite.getHeight() / 1.5)));
                        skyCharSprite.setPosition(skyCharSprite.getX(), skyCharSprite.getY() - 50);
                    }
                // A powerup overlapping an obstacle is pushed 100 px right on each check until the
                // two no longer overlap.
                if (skyObsSprite[i].isVisible() && skyPowerupSprite.isVisible()) {
                    if (skyPowerupSprite.collidesWith(skyObsSprite[i])) {
                        skyPowerupSprite.setPosition(skyPowerupSprite.getX() + 100, skyPowerupSprite.getY());
                    }
                }
                if (skyObsSprite[i].isVisible())
                    if (skyCharSprite.pixelPerfectCollidesWith(skyObsSprite[i])) {
                        goBackToGame();
                    }
            }
        }
    }

    private void goBackToGame() {
        // Only mutes and pauses when the volume is above soundEnableVol - 3.
        if (eagleMusic != null && eagleMusic.getVolume() > (Utilities.soundEnableVol - 3)) {
            eagleMusic.setVolume(Utilities.soundOffVol);
            eagleMusic.pause();
        }
        nests = 0;
        lionBlinkTime = 1;
        coinText.setText(" : " + coins);
        mEngine.setScene(gameScene);
        // Stop before play so the main music restarts.
        bgMusicStop();
        bgMusicPlay();
        gorillaTimerCancel();
        // Parks the gorilla one width off the left edge, overlapping groundBG[0] by 10 px.
        gorillaSprite.setPosition(-gorillaSprite.getWidth(), groundBG[0].getY() - gorillaSprite.getHeight() + 10);
        skyGameBool = false;
    }

    /**
     * Rebuilds every slot marked -1 as a fresh sprite at z-index i + 21. Row
     * skyObsArray[skySeqNum] of skyObsSequence sets each slot: 0 means hidden. In odd slots, 2
     * means a giraffe and 3 means a long giraffe.
     */
    private void placeSkyObstacles() {
        for (int i = 0; i < skyObsSprite.length; i++) {
            if (skyObsVal[i] == -1 && skyObsSprite[i] != null) {
                skyZirSprite[i].setVisible(false);
                skyLongZirSprite[i].setVisible(false);
                skyObsVal[i] = 0;
                // Detach the old sprite first so the scene does not keep a stale child at this
                // layer.
                skyGameScene.detachChild(skyObsSprite[i]);
                skyObsSprite[i] = null;
                skyObsSprite[i] = new PixelPerfectAnimatedSprite(0, 0, parReg);
                skyGameScene.attachChild(skyObsSprite[i], i + 21);
                skyObsSprite[i].setVisible(false);
                Random random = new Random();
                if (skyObsSequence[skyObsArray[skySeqNum]][i] != 0)
                    skyObsSprite[i].setVisible(true);
                // Even slots hang from the top, odd slots stand on the ground below them
                if (i % 2 == 0) {
                    float x = 0;
                    int y = 0;
                    if (i == 0)
                        x = skyObsX + minGap + Math.abs(random.nextInt() % 100);
                    else {
                        x = (int) (skyObsSprite[i - 2].getX() + minGap + Math.abs(random.nextInt() % 100));
                    }
                    skyObsSprite[i].setPosition(x, y);
                } else if (i % 2 != 0) {
                    // Needs slot i - 1 placed first, so the loop must run in ascending order.
                    float x = skyObsSprite[i - 1].getX();
                    int y = 480 - zirReg.getHeight();
                    skyObsSprite[i].setPosition(x, y);
                    if (skyObsSequence[skyObsArray[skySeqNum]][i] == 2) {
                        skyGameScene.detachChild(skyObsSprite[i]);
                        skyObsSprite[i] = null;
                        // Giraffes use their own region and sit 40 px (long giraffe: 30 px) higher
                        // than a plain ground obstacle. The head sprite is positioned from the new
                        // sprite.
                        skyObsSprite[i] = new PixelPerfectAnimatedSprite(skyObsSprite[i - 1].getX(), 480 - zirReg.getHeight() - 40, zirReg);
                        skyGameScene.attachChild(skyObsSprite[i], i + 21);
                        skyZirSprite[i].setVisible(true);
                        skyZirSprite[i].setPosition(skyObsSprite[i].getX() - (skyZirSprite[i].getWidth() / 2) + 10,
                                (skyObsSprite[i].getY() - zirNeckReg.getHeight() / 2) + 5);
                    } else if (skyObsSequence[skyObsArray[skySeqNum]][i] == 3) {
                        skyGameScene.detachChild(skyObsSprite[i]);
                        skyObsSprite[i] = null;
                        skyObsSprite[i] = new PixelPerfectAnimatedSprite(skyObsSprite[i - 1].getX(), 480 - longZirReg.getHeight() - 30, longZirReg);
                        skyGameScene.attachChild(skyObsSprite[i], i + 21);
                        skyLongZirSprite[i].setVisible(true);
                        skyLongZirSprite[i].setPosition(skyObsSprite[i].getX() + (skyLongZirSprite[i].getWidth() / 2) - 5,
                                (skyObsSprite[i].getY() - longZirNeckReg.getHeight() / 2) - 5);
                    }
                }
                // The sequence row advances only after the last slot is rebuilt. It wraps to 0 on
                // reaching length - 1, so it stays in 0..length - 2.
                if (i == skyObsSprite.length - 1) {
                    skySeqNum++;
                    if (skySeqNum == skyObsArray.length - 1)
                        skySeqNum = 0;
                }
            }
        }
    }

    /**
     * Order matters. Every slot is marked -1 before placeSkyObstacles so all are rebuilt from x =
     * 720. skyObsX is then taken from the last slot for later rebuilds.
     */
    private void resetSkyScene() {
        for (int i = 0; i < skyObsArray.length; i++) {
            // Entries are used as rows of skyObsSequence, so this array must not be longer than
            // the sequence table.
            skyObsArray[i] = i;
        }
        shuffleArray(skyObsArray);
        skySeqNum = 0;
        for (int i = 0; i < skyObsSprite.length; i++) {
            skyObsVal[i] = -1;
            skyObsSprite[i].setVisible(false);
        }
        skyObsX = 720;
        placeSkyObstacles();
        skyObsX = skyObsSprite[skyObsSprite.length - 1].getX();
        if (eagleLifeFillBar != null)
            eagleLifeFillBar.setWidth(eagleLifeWidth);

        if (nestFillSprite != null)
            nestFillSprite.setCurrentTileIndex(0);
        eagleTime = 0;
        eagleLifeTime = 60.0;
        eagleMovement = "none";
        skyMoveBGInt = 7;
        grassWidth = 660;
        skyCoinText.setText(": " + coins);
        skyBgSprite.setPosition(0, 480);
        if (skyCharSprite != null && skyCharSprite.isAnimationRunning()) {
            skyCharSprite.stopAnimation();
        }
        for (int i = 0; i < skyTreeSprite.length; i++) {
            Random rand = new Random();
            int a = Math.abs(rand.nextInt() % 200);
            // Tree i starts at (i + 1) * 720 plus 0..199, so even the first one starts beyond the
            // right edge.
            skyTreeSprite[i].setPosition((i + 1) * 720 + a, skyTreeSprite[i].getY());
            skyTreeSprite[i].setVisible(true);
            int b = Math.abs(rand.nextInt() % 50);
            if (b > 1)
                skyTreeSprite[i].setVisible(false);
        }
        // Until skyTapBool is set the tap hint shows. Once it is set, the character starts at the
        // top moving down.
        if (!skyTapBool) {
            skyTapText.setVisible(true);
            skyTapSprite.setVisible(true);
        } else {
            skyTapText.setVisible(false);
            skyTapSprite.setVisible(false);
        }
        for (int i = 0; i < skyGrassSprite.length; i++) {
            // Tiles are laid edge to edge every 660 px with their bottoms at y = 480.
            skyGrassSprite[i].setPosition(grassWidth * i,
                    400 + 80 - skyGrassSprite[i].getHeight());
        }
        skyCloudSprite.setPosition(0, 0);
        skyCloudSprite1.setPosition(720, 0);

        if (!skyTapBool)
            skyCharSprite.setPosition(lionX, 100);
        else {
            eagleMovement = "down";
            skyCharSprite.setPosition(lionX, 0);
        }
        skyCharSprite.setVisible(true);
        skyPowerupSprite.setVisible(false);
        skyPowerupSprite1.setVisible(false);
        for (int i = 0; i < skyCoinSprite.length; i++) {
            skyCoinSprite[i].setVisible(false);
        }
        showCoins();
        zirNeckSprite.setVisible(false);

        // Cancel before starting so exactly one sky timer runs.
        skyTimerCancel();
        skyTimerStart();
    }

    /**
     * The bar width is proportional to the remaining time. With width 200, a limit of 60 and 30 s
     * left, it is 100. Below 1 s the sky game ends.
     */
    private void updateEagleLifeBar() {
        if (eagleLifeTime >= 1) {
            float fillWidth = (float) ((eagleLifeWidth / Utilities.eagleTimeLimit) * eagleLifeTime);
            eagleLifeFillBar.setWidth(fillWidth);
        } else if (eagleLifeTime < 1) {
            goBackToGame();
        }
    }

    /**
     * Places sprite i in a 3x3 grid: row from i < 3 / < 6 / rest, column from i % 3. The column
     * step is region width / 5 + 5; a width of 500 gives x = 280, 385, 490.
     */
    private void langMap(int i) {
        int posX = 280;
        int posY = (240 - listTR.get(119).getHeight() / 4);
        if (i < 3)
            countrieSprites[i].setPosition((listTR.get(119).getWidth() / 5 + 5) * (i % 3) + posX,
                    (posY - listTR.get(119).getHeight() / 2) - 6);
        else if (i < 6) {
            countrieSprites[i].setPosition((listTR.get(119).getWidth() / 5 + 5) * (i % 3) + posX, posY);
        } else countrieSprites[i].setPosition((listTR.get(119).getWidth() / 5 + 5) * (i % 3) + posX,
                (listTR.get(119).getHeight() / 2 + posY + 6));
    }

    /**
     * Reads the asset as UTF-8 and returns null on IOException.
     */
    private String loadJSONFromLangAsset(Context context, String filename) {
        String json = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream json_ = getAssets().open(filename);
            BufferedReader in = new BufferedReader(new InputStreamReader(json_, "UTF-8"));
            String str;
            boolean isFirst = true;
            while ((str = in.readLine()) != null) {
                // Lines are joined with '\n' and no newline is added after the last one.
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }
            in.close();
            json = buf.toString();
        } catch (IOException ignored) {
        }
        return json;
    }
}
