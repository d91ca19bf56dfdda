package com.dordero.mobi2fun.lionkingdom;

import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import java.util.List;
import java.util.Timer;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Main game activity. This part scrolls the game background and moves the obstacles,
 * collectibles and helpers along with it each frame.
 */
public class GameActivity extends BaseGameActivity  implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener,SDKCallbackListener{

    // ===========================================================
    // Fields
    // ===========================================================
    public static int score = 0;

    // GameActivity related
    private Scene gameScene;
    private boolean gliding;
    boolean treeMoved;
    float moveBgInt;

    int powerDashTime;
    private int sRightItn;
    Timer sTimer;
    private boolean upBool;
    private boolean downBool;
    private boolean swipeRight;
    private int lionBlinkTime;
    boolean tutorialBool;

    int shakeTime;

    // Texture Region Related
    PixelPerfectTiledTextureRegion boatReg;
    PixelPerfectTiledTextureRegion hippoReg;
    PixelPerfectTiledTextureRegion stoneReg;
    PixelPerfectTiledTextureRegion porcupineReg;
    PixelPerfectTiledTextureRegion porcupineRightReg;

    // Sprite related
    PixelPerfectAnimatedSprite lionSprite;
    PixelPerfectAnimatedSprite lionRectangleClone;
    AnimatedSprite pigSprite;
    AnimatedSprite tutcryingGorilla;
    private AnimatedSprite[] gameBG;
    private AnimatedSprite[] treeBG;
    private AnimatedSprite[] treeShadow;
    private AnimatedSprite[] groundBG;
    private AnimatedSprite gorillaSprite;
    private AnimatedSprite surfingGorillaSprite;
    private AnimatedSprite swingSprite;
    private AnimatedSprite nestfallingSprite;
    private AnimatedSprite[] spikePathSprite;
    private AnimatedSprite[] branchSprite;
    private AnimatedSprite[] eagleSprite;
    private AnimatedSprite[] woodBreakSprite;
    private AnimatedSprite[] monkeyBranchSprite;
    private AnimatedSprite[] monkeySprite;
    private AnimatedSprite[] leftMonkeySprite;
    private AnimatedSprite[] rightMonkeySprite;
    private PixelPerfectAnimatedSprite[][] coinArraySprites0;
    private AnimatedSprite[] coinAnimateSprites;
    private AnimatedSprite[] coinBags;
    private AnimatedSprite diamondSprite;
    private AnimatedSprite magnetPowerUpSprite;
    private AnimatedSprite magnetSprite;
    private PixelPerfectAnimatedSprite[] inGameElementsScreen1;
    private PixelPerfectAnimatedSprite[] inGameElementsScreen2;
    private PixelPerfectAnimatedSprite[] inGameElementsScreen3;
    private AnimatedSprite nestFillSprite;
    private AnimatedSprite honeyDropSprite;
    private AnimatedSprite[] cactusPlantSprites;
    private AnimatedSprite[] flowerJumpSprites;
    private PixelPerfectAnimatedSprite[] boatSprites;
    private int[] boatDistances;
    private Rectangle[] waterBG;
    private AnimatedSprite[] leafSprites;
    private int[] leafAngles;
    private AnimatedSprite[] beeSprites;
    AnimatedSprite[] tutGorillaKids;

    // Sound Related
    private Sound pigPowerUpSound;
    private Sound monkeySound;
    private Sound rhinoMusic;
    private Sound rhinoFootStepMusic;

    // Others
    private boolean soundBool;
    int tutScore;
    public List<TiledTextureRegion> listTR;

    // ===========================================================
    // Methods
    // ===========================================================
    /**
     * Checks the bounds of Game background for scrolling and all running elements
     */
    private void checkBgBounds() {
        boolean hippoInGame = false;
        boolean hippoSoundBool;
        float rotateXInt = 0;
        hippoSoundBool = false;
        // Per-type extra leftward speed added to the scroll: stones and hippos +2, porcupines
        // +2.5, right-facing porcupines -1. Example: with moveBgInt 10 they move 12, 12.5 and 9
        // px. Stones also turn 2 degrees per frame.
        for (int b = 0; b < inGameElementsScreen1.length; b++) {
            rotateXInt = 0;
            if ((inGameElementsScreen1[b] != null)
                    && ((inGameElementsScreen1[b].getTextureRegion() == stoneReg) || (inGameElementsScreen1[b]
                    .getTextureRegion() == hippoReg))) {
                if (inGameElementsScreen1[b].getTextureRegion() == stoneReg) {
                    inGameElementsScreen1[b].setRotation(inGameElementsScreen1[b].getRotation() - 2);
                } else {
                    if (inGameElementsScreen1[b].getTextureRegion() == hippoReg) {
                        // "In game" means the hippo's x is inside the 0..720 screen; 820..920 just
                        // right of it counts as approaching and only triggers the music.
                        if ((inGameElementsScreen1[b].getX() < 720) && (inGameElementsScreen1[b].getX() > 0)) {
                            hippoInGame = true;
                        }
                    }

                }
                if ((inGameElementsScreen1[b].getTextureRegion() == hippoReg)
                        && (inGameElementsScreen1[b].getX() < 920)
                        && (inGameElementsScreen1[b].getX() > 820)) {
                    hippoSoundBool = true;
                }
                rotateXInt = 2;
            } else if ((inGameElementsScreen1[b] != null)
                    && (inGameElementsScreen1[b].getTextureRegion() == porcupineReg)) {
                rotateXInt = 2.5f;
            } else if ((inGameElementsScreen1[b] != null)
                    && (inGameElementsScreen1[b].getTextureRegion() == porcupineRightReg)) {
                rotateXInt = -1;
            }
            if (inGameElementsScreen1[b] != null)
                inGameElementsScreen1[b].setPosition(inGameElementsScreen1[b].getX() - (moveBgInt + rotateXInt),
                        inGameElementsScreen1[b].getY());
        }
        for (int b = 0; b < inGameElementsScreen2.length; b++) {
            rotateXInt = 0;
            if ((inGameElementsScreen2[b] != null)
                    && ((inGameElementsScreen2[b].getTextureRegion() == stoneReg) || (inGameElementsScreen2[b]
                    .getTextureRegion() == hippoReg))) {
                if (inGameElementsScreen2[b].getTextureRegion() == stoneReg) {
                    inGameElementsScreen2[b].setRotation(inGameElementsScreen2[b].getRotation() - 2);
                } else {
                    if (inGameElementsScreen2[b].getTextureRegion() == hippoReg) {
                        if ((inGameElementsScreen2[b].getX() < 720) && (inGameElementsScreen2[b].getX() > 0)) {
                            hippoInGame = true;
                        }
                    }

                }
                if ((inGameElementsScreen2[b].getTextureRegion() == hippoReg)
                        && (inGameElementsScreen2[b].getX() < 920)
                        && (inGameElementsScreen2[b].getX() > 820)) {
                    hippoSoundBool = true;
                }
                rotateXInt = 2;
            } else if ((inGameElementsScreen2[b] != null)
                    && (inGameElementsScreen2[b].getTextureRegion() == porcupineReg)) {
                rotateXInt = 2.5f;
            } else if ((inGameElementsScreen2[b] != null)
                    && (inGameElementsScreen2[b].getTextureRegion() == porcupineRightReg)) {
                rotateXInt = -1;
            }
            if (inGameElementsScreen2[b] != null)
                inGameElementsScreen2[b].setPosition(inGameElementsScreen2[b].getX() - (moveBgInt + rotateXInt),
                        inGameElementsScreen2[b].getY());
        }
        for (int b = 0; b < inGameElementsScreen3.length; b++) {
            rotateXInt = 0;
            if ((inGameElementsScreen3[b] != null)
                    && ((inGameElementsScreen3[b].getTextureRegion() == stoneReg) || (inGameElementsScreen3[b]
                    .getTextureRegion() == hippoReg))) {
                if (inGameElementsScreen3[b].getTextureRegion() == stoneReg) {
                    inGameElementsScreen3[b].setRotation(inGameElementsScreen3[b].getRotation() - 2);
                } else {
                    if (inGameElementsScreen3[b].getTextureRegion() == hippoReg) {
                        if ((inGameElementsScreen3[b].getX() < 720) && (inGameElementsScreen3[b].getX() > 0)) {
                            hippoInGame = true;
                        }
                    }

                }
                if ((inGameElementsScreen3[b].getTextureRegion() == hippoReg)
                        && (inGameElementsScreen3[b].getX() < 920)
                        && (inGameElementsScreen3[b].getX() > 820)) {
                    hippoSoundBool = true;
                }
                rotateXInt = 2;
            } else if ((inGameElementsScreen3[b] != null)
                    && (inGameElementsScreen3[b].getTextureRegion() == porcupineReg)) {
                rotateXInt = 2.5f;
            } else if ((inGameElementsScreen3[b] != null)
                    && (inGameElementsScreen3[b].getTextureRegion() == porcupineRightReg)) {
                rotateXInt = -1;
            }
            if (inGameElementsScreen3[b] != null)
                inGameElementsScreen3[b].setPosition(inGameElementsScreen3[b].getX() - (moveBgInt + rotateXInt),
                        inGameElementsScreen3[b].getY());
        }

        // Tutorial gorillas stop scrolling once they are beyond -720.
        for (int l = 0; l < tutGorillaKids.length; l++) {
            if ((tutGorillaKids[l] != null) && (tutGorillaKids[l].getY() > -720))
                tutGorillaKids[l].setPosition(tutGorillaKids[l].getX() - (moveBgInt), tutGorillaKids[l].getY());

        }
        if ((tutcryingGorilla != null) && (tutcryingGorilla.getX() > -720))
            tutcryingGorilla.setPosition(tutcryingGorilla.getX() - (moveBgInt), tutcryingGorilla.getY());

        // Rhino sounds and screen shake depending on where the hippo is
        if (!hippoInGame && hippoSoundBool) {
            // Volume doubles as a playing flag: comparing it with soundOnVol/soundOffVol makes
            // each start or stop happen once per state change instead of every frame. Nothing
            // changes while soundBool is false.
            if (rhinoFootStepMusic != null)
                if ((rhinoFootStepMusic.getVolume() == Utilities.soundOnVol) && soundBool) {
                    rhinoFootStepMusic.setVolume(Utilities.soundOffVol);
                    rhinoFootStepMusic.pause();
                }
            if (rhinoMusic != null)
                if ((rhinoMusic.getVolume() == Utilities.soundOffVol) && soundBool) {
                    rhinoMusic.setVolume(Utilities.soundOnVol);
                    rhinoMusic.setLoopCount(2);
                    rhinoMusic.play();
                }
        } else if (hippoInGame) {
            if (rhinoFootStepMusic != null)
                if ((rhinoFootStepMusic.getVolume() == Utilities.soundOffVol) && soundBool) {
                    rhinoFootStepMusic.setVolume(Utilities.soundOnVol);
                    rhinoFootStepMusic.play();
                }

            if (rhinoMusic != null)
                if ((rhinoMusic.getVolume() == Utilities.soundOnVol) && soundBool) {
                    rhinoMusic.setVolume(Utilities.soundOffVol);
                }
            // Ten-frame shake cycle: on frame 5 the scene drops 5 px, on frame 10 it rises 5 px,
            // then the counter restarts at 1. The net offset over one cycle is zero.
            shakeTime = shakeTime + 1;
            if (shakeTime == 5) {
                gameScene.setPosition(gameScene.getX(), gameScene.getY() + 5);
            } else if (shakeTime == 10) {
                gameScene.setPosition(gameScene.getX(), gameScene.getY() - 5);
            } else if (shakeTime > 10) {
                shakeTime = 1;
            }
        } else {
            if (rhinoFootStepMusic != null)
                if ((rhinoFootStepMusic.getVolume() == Utilities.soundOnVol) && soundBool) {
                    rhinoFootStepMusic.setVolume(Utilities.soundOffVol);
                    rhinoFootStepMusic.pause();
                }
            if (rhinoMusic != null)
                if ((rhinoMusic.getVolume() == Utilities.soundOnVol) && soundBool) {
                    rhinoMusic.setVolume(Utilities.soundOffVol);
                }
            // If the hippo leaves mid-cycle the scene may still be 5 px down, so the position is
            // forced back to 0,0.
            shakeTime = 0;
            gameScene.setPosition(0, 0);
        }

        // Pattern for the scenery below: only visible sprites scroll, and a sprite is hidden once
        // it is fully past the left edge (x < -width).
        for (int m = 0; m < cactusPlantSprites.length; m++) {
            if ((cactusPlantSprites[m] != null) && (cactusPlantSprites[m].isVisible())) {
                cactusPlantSprites[m]
                        .setPosition(cactusPlantSprites[m].getX() - moveBgInt, cactusPlantSprites[m].getY());
            }
            if ((cactusPlantSprites[m] != null)
                    && (cactusPlantSprites[m].getX() < -cactusPlantSprites[m].getWidth())) {
                cactusPlantSprites[m].setVisible(false);
            }
        }

        for (int m = 0; m < flowerJumpSprites.length; m++) {
            if ((flowerJumpSprites[m] != null) && (flowerJumpSprites[m].isVisible())) {
                flowerJumpSprites[m].setPosition(flowerJumpSprites[m].getX() - moveBgInt,
                        flowerJumpSprites[m].getY());
            }
            if ((flowerJumpSprites[m] != null) && (flowerJumpSprites[m].getX() < -flowerJumpSprites[m].getWidth())) {
                flowerJumpSprites[m].setVisible(false);
            }
        }

        for (int m = 0; m < beeSprites.length; m++) {
            if ((beeSprites[m] != null) && (beeSprites[m].isVisible())) {
                beeSprites[m].setPosition(beeSprites[m].getX() - moveBgInt, beeSprites[m].getY());
            }
            if ((beeSprites[m] != null) && (beeSprites[m].getX() < -beeSprites[m].getWidth())) {
                beeSprites[m].setVisible(false);
            }
        }

        for (int m = 0; m < monkeyBranchSprite.length; m++) {
            if ((monkeyBranchSprite[m] != null) && (monkeyBranchSprite[m].isVisible())) {
                monkeyBranchSprite[m].setPosition(monkeyBranchSprite[m].getX() - moveBgInt,
                        monkeyBranchSprite[m].getY());
            }
            if ((monkeyBranchSprite[m] != null)
                    && (monkeyBranchSprite[m].getX() < 0 - monkeyBranchSprite[m].getWidth())) {
                monkeyBranchSprite[m].setVisible(false);
            }
        }
        for (int m = 0; m < monkeySprite.length; m++) {
            if ((monkeySprite[m] != null) && (monkeySprite[m].isVisible())) {
                monkeySprite[m].setPosition(monkeySprite[m].getX() - moveBgInt, monkeySprite[m].getY());

                // Monkey just entered the screen from the right
                if (monkeySprite[m].getX() > (720 - (moveBgInt) - 2)) {
                    if (monkeySprite[m].getX() < 720) {
                        playSound(monkeySound);
                    }
                }
            }

            if ((monkeySprite[m] != null) && (monkeySprite[m].getX() < -monkeySprite[m].getWidth())) {
                monkeySprite[m].setVisible(false);
            }
        }

        for (int m = 0; m < leftMonkeySprite.length; m++) {
            if ((leftMonkeySprite[m] != null) && (leftMonkeySprite[m].isVisible())) {
                leftMonkeySprite[m].setPosition(leftMonkeySprite[m].getX() - moveBgInt,
                        leftMonkeySprite[m].getY());
            }
            if ((leftMonkeySprite[m] != null) && (leftMonkeySprite[m].getX() < -leftMonkeySprite[m].getWidth())) {
                leftMonkeySprite[m].setVisible(false);
            }
        }
        for (int m = 0; m < rightMonkeySprite.length; m++) {
            if ((rightMonkeySprite[m] != null) && (rightMonkeySprite[m].isVisible())) {
                rightMonkeySprite[m]
                        .setPosition(rightMonkeySprite[m].getX() - moveBgInt, rightMonkeySprite[m].getY());
            }
            if ((rightMonkeySprite[m] != null)
                    && (rightMonkeySprite[m].getX() < -rightMonkeySprite[m].getWidth())) {
                rightMonkeySprite[m].setVisible(false);
            }
        }

        for (int m = 0; m < woodBreakSprite.length; m++) {
            if ((woodBreakSprite[m] != null) && (woodBreakSprite[m].isVisible())) {
                woodBreakSprite[m].setPosition(woodBreakSprite[m].getX() - moveBgInt, woodBreakSprite[m].getY());
            }

        }

        if (nestfallingSprite.isVisible()) {
            nestfallingSprite.setPosition(nestfallingSprite.getX() - moveBgInt, nestfallingSprite.getY());

        }

        if (swingSprite.isVisible()) {
            swingSprite.setPosition(swingSprite.getX() - moveBgInt, swingSprite.getY());

        }
        for (int m = 0; m < (spikePathSprite.length); m++) {
            if ((spikePathSprite[m] != null) && (spikePathSprite[m].isVisible())) {
                spikePathSprite[m].setPosition(spikePathSprite[m].getX() - (moveBgInt), spikePathSprite[m].getY());
            }
            if (spikePathSprite[m].getX() < -spikePathSprite[m].getWidth()) {
                spikePathSprite[m].setVisible(false);
            }
        }

        // eagleSprite is indexed by the branch index, so it must be at least as long as
        // branchSprite. The eagle is re-placed at +65, +20 from the branch after the branch moves.
        for (int m = 0; m < branchSprite.length; m++) {
            if (branchSprite[m] != null && branchSprite[m].isVisible()) {
                eagleSprite[m].setVisible(true);
                // Hiding the branch also hides its eagle and stops the eagle's animation.
                if (branchSprite[m].getX() < -branchSprite[m].getWidth()) {
                    branchSprite[m].setVisible(false);
                    eagleSprite[m].setVisible(false);
                    if (eagleSprite[m].isAnimationRunning()) {
                        eagleSprite[m].stopAnimation();
                    }
                } else {
                    branchSprite[m].setPosition(branchSprite[m].getX() - moveBgInt, branchSprite[m].getY());
                    eagleSprite[m].setPosition(branchSprite[m].getX() + 65, branchSprite[m].getY() + 20);

                }
            }
        }

        // The loop bounds come from Utilities, so coinArraySprites0 must be at least maxCoinRows
        // by maxCoinColumns.
        for (int m = 0; m < Utilities.maxCoinRows; m++) {
            for (int n = 0; n < Utilities.maxCoinColumns; n++) {
                if ((coinArraySprites0[m][n] != null) && (coinArraySprites0[m][n].isVisible())) {
                    coinArraySprites0[m][n].setPosition(coinArraySprites0[m][n].getX()
                            - moveBgInt, coinArraySprites0[m][n].getY());
                }
            }
        }
        // Collected coins fly towards the magnet
        for (int m = 0; m < coinAnimateSprites.length; m++) {
            if (coinAnimateSprites[m].isVisible()) {

                float dirX = magnetSprite.getX() - coinAnimateSprites[m].getX();
                float dirY = magnetSprite.getY() - coinAnimateSprites[m].getY();

                float arrow_angle = (float) Math.toDegrees((Math.atan2(dirY, dirX)));
                double dir_rad = Math.toRadians(arrow_angle);
                float c_x = (float) Math.cos(dir_rad);
                float c_y = (float) Math.sin(dir_rad);

                coinAnimateSprites[m].setPosition(coinAnimateSprites[m].getX() + 14 * c_x,
                        coinAnimateSprites[m].getY() + 14 * c_y);
                if (coinAnimateSprites[m].getY() <= 0) {
                    coinAnimateSprites[m].setVisible(false);

                }
            }
        }
        // Honey drop flies towards the nest bar
        if ((honeyDropSprite != null) && (honeyDropSprite.isVisible())) {

            float dirX = nestFillSprite.getX() - honeyDropSprite.getX();
            float dirY = nestFillSprite.getY() - honeyDropSprite.getY();

            float arrow_angle = (float) Math.toDegrees((Math.atan2(dirY, dirX)));
            double dir_rad = Math.toRadians(arrow_angle);
            float c_x = (float) Math.cos(dir_rad);
            float c_y = (float) Math.sin(dir_rad);

            honeyDropSprite.setPosition(honeyDropSprite.getX() + 11 * c_x, honeyDropSprite.getY() + 11 * c_y);
            // Once hidden, the drop is skipped on later frames, so updateNestBar runs once per
            // drop. This happens either at the top edge or more than 20 px past the nest.
            if ((honeyDropSprite.getY() <= 0) || (honeyDropSprite.getX() > (nestFillSprite.getX() + 20))) {
                honeyDropSprite.setVisible(false);
                updateNestBar();
            }
        }
        for (int m = 0; m < coinBags.length; m++) {
            if ((coinBags[m] != null) && (coinBags[m].isVisible())) {
                coinBags[m].setPosition(coinBags[m].getX() - moveBgInt, coinBags[m].getY());
                if (coinBags[m].getX() < 0 - coinBags[m].getWidth()) {
                    coinBags[m].setVisible(false);
                }
            }

        }
        if ((diamondSprite != null) && (diamondSprite.isVisible())) {
            diamondSprite.setPosition(diamondSprite.getX() - moveBgInt, diamondSprite.getY());
            if (diamondSprite.getX() < 0 - diamondSprite.getWidth()) {
                diamondSprite.setVisible(false);
            }
        }
        if ((magnetPowerUpSprite != null) && (magnetPowerUpSprite.isVisible())) {
            magnetPowerUpSprite.setPosition(magnetPowerUpSprite.getX() - moveBgInt, magnetPowerUpSprite.getY());
            if (magnetPowerUpSprite.getX() < 0 - magnetPowerUpSprite.getWidth()) {
                magnetPowerUpSprite.setVisible(false);
            }
        }
        for (int m = 0; m < leafSprites.length; m++) {
            if (leafSprites[m] != null && leafSprites[m].isVisible()) {
                // Leaf angle 0 turns clockwise and 1 turns anticlockwise; any other value falls
                // without turning. Leaves drop 2 px per frame and are hidden below the first
                // ground tile's y.
                if (leafAngles[m] == 0) {
                    leafSprites[m].setRotation(leafSprites[m].getRotation() + 1f);

                } else if (leafAngles[m] == 1) {
                    leafSprites[m].setRotation(leafSprites[m].getRotation() - 1);
                }
                leafSprites[m].setPosition(leafSprites[m].getX() - moveBgInt, leafSprites[m].getY() + 2);

                if ((leafSprites[m].getX() < (0 - leafSprites[m].getWidth()))
                        || (leafSprites[m].getY() > groundBG[0].getY())) {
                    leafSprites[m].setVisible(false);
                }

            }
        }
        for (int l = 0; l < gameBG.length; l++) {
        }

        for (int l = 0; l < gameBG.length; l++) {
            // A 720 px tile that is fully off the left edge is moved 719 px after its neighbour,
            // overlapping by 1 px to hide the seam. Tile 0 goes after the last tile.
            if (gameBG[l].getX() < -720) {
                // re-adjust behind the last tile
                if (l == 0) {
                    gameBG[l].setPosition(gameBG[(gameBG.length - 1)].getX() + 720 - 1, gameBG[l].getY());
                } else
                    gameBG[l].setPosition(gameBG[l - 1].getX() + 720 - 1,
                            gameBG[l].getY());
            }
        }

        for (int k = 0; k < waterBG.length; k++) {
            waterBG[k].setPosition(waterBG[k].getX() - moveBgInt, waterBG[k].getY());
        }
        for (int l = 0; l < waterBG.length; l++) {
            // A water tile wraps only after passing -1440, yet it is placed 719 px after its
            // neighbour. Its eight ground tiles (l*8 to l*8+7) are then reset to tile 0 and shown,
            // and new elements are loaded for that slot. Example: l = 2 resets groundBG[16..23].
            if (waterBG[l].getX() < -1440) {
                // re-adjust behind the last tile, reset its ground and load new elements
                if (l == 0) {
                    waterBG[l].setPosition(waterBG[(waterBG.length - 1)].getX() + 720 - 1, waterBG[l].getY());
                } else
                    waterBG[l].setPosition(waterBG[l - 1].getX() + 720 - 1,
                            waterBG[l].getY());
                for (int k = l * 8; k < ((l + 1) * 8); k++) {
                    if (groundBG[k] != null) {
                        groundBG[k].setCurrentTileIndex(0);
                        groundBG[k].setVisible(true);
                    }
                    // The last water tile also owns the extra final ground entry beyond its eight.
                    if (l == (waterBG.length - 1)) {
                        if (groundBG[groundBG.length - 1] != null) {
                            groundBG[groundBG.length - 1].setCurrentTileIndex(0);
                            groundBG[groundBG.length - 1].setVisible(true);
                        }
                    }
                }
                // This must run after the ground reset so the new elements start from a fresh
                // ground strip.
                loadElements(l);
            }
        }

        for (int f = 0; f < treeShadow.length; f++) {
            if (treeShadow[f] != null) {
                treeShadow[f].setPosition(treeShadow[f].getX() - (float) (0.5), treeShadow[f].getY());
            }
        }

        for (int z = 0; z < treeShadow.length; z++) {
            // Tree shadows scroll 0.5 px per frame whatever moveBgInt is. The first time tile 0
            // wraps outside the tutorial, it is swapped for a new sprite from region 13 at the
            // same x, y 0 and z-index 5. treeMoved keeps the swap to once.
            if (treeShadow[z].getX() < -treeShadow[z].getWidth()) {
                //re-adjust
                if ((z == 0) && (treeShadow[z] != null)) {
                    if (!treeMoved && !tutorialBool) {
                        treeMoved = true;
                        float xPos = treeShadow[0].getX();
                        gameScene.detachChild(treeShadow[0]);
                        treeShadow[0] = null;
                        treeShadow[0] = new AnimatedSprite(xPos, 0, listTR.get(13));
                        gameScene.attachChild(treeShadow[0], 5);

                    }
                    // A wrapped shadow is placed 1 px inside the last or previous tile to hide the
                    // seam. Ascending order lets tile l use tile l-1's already wrapped position.
                    treeShadow[z].setPosition(treeShadow[treeShadow.length - 1].getX()
                            + treeShadow[z].getWidth() - 1, treeShadow[z].getY());
                } else
                    treeShadow[z].setPosition(treeShadow[z - 1].getX() + treeShadow[z].getWidth() - 1,
                            treeShadow[z].getY());
            }
        }
        // The tree is kept 150 px to the right of the first shadow, so it also follows the
        // replacement sprite.
        treeBG[0].setPosition(treeShadow[0].getX() + 150, 0);

        // Ground tiles follow their water tile; tiles near the right edge are reset while a power-up runs
        for (int q = 16; q < groundBG.length; q++) {
            groundBG[q].setPosition(waterBG[2].getX() + ((listTR.get(16).getWidth() * (q-16)) / 2) - (q-1),
                    groundBG[q].getY());
            // While a power-up is active (swipe timer, pig on screen or lion blinking), tiles
            // entering at x 650..720 are forced to tile 0. Tile 1 is the one the gorilla surfs on
            // below.
            if (((sTimer != null) || pigSprite.isVisible() || (lionBlinkTime != 0))) {

                if (groundBG[q].getX() < 720 && groundBG[q].getX() > 650) {
                    groundBG[q].setCurrentTileIndex(0);
                }
            }
        }
        for (int q = 8; q < 16; q++) {
            groundBG[q].setPosition(waterBG[1].getX() + ((listTR.get(16).getWidth() * (q - 8)) / 2) - (q-1),
                    groundBG[q].getY());
            if (((sTimer != null) || pigSprite.isVisible() || (lionBlinkTime != 0))) {

                if (groundBG[q].getX() < 720 && groundBG[q].getX() > 650) {
                    groundBG[q].setCurrentTileIndex(0);
                }
            }
        }
        for (int q = 0; q < 8; q++) {
            groundBG[q].setPosition(waterBG[0].getX() + ((listTR.get(16).getWidth() * q) / 2) - (q-1),
                    groundBG[q].getY());
            if (((sTimer != null) || pigSprite.isVisible() || (lionBlinkTime != 0))) {

                if (groundBG[q].getX() < 720 && groundBG[q].getX() > 650) {
                    groundBG[q].setCurrentTileIndex(0);
                }
            }
        }

        if (!tutorialBool) {
            if (gorillaSprite != null && gorillaSprite.isVisible()) {
                float xPos = gorillaSprite.getX();
                float width = gorillaSprite.getWidth();


            }
        }

        for (int k = 0; k < boatSprites.length; k++) {
            // A boat keeps scrolling with the background unless it is within 100 px of the left
            // edge and either the lion is on it or it has already started its hold (boatDistances
            // at 5 or more). Once the hold count passes 100 it scrolls normally again, even with
            // the lion still aboard.
            if ((boatSprites[k] != null) && boatSprites[k].isVisible() && (((!boatSprites[k].collidesWith(lionRectangleClone)) && (boatDistances[k] < 5)) || (boatDistances[k] > 100) || (boatSprites[k].getX() > 100))) {
                boatSprites[k].setPosition(boatSprites[k].getX() - moveBgInt, boatSprites[k].getY());
            } else if ((boatSprites[k] != null) && boatSprites[k].isVisible() && (((boatDistances[k] <= 100) && (boatDistances[k] < 100)) || (boatSprites[k].getX() <= 100))) {
                boatDistances[k] = boatDistances[k] + 1;

                boatSprites[k].setPosition((float) (boatSprites[k].getX() - 0.1), boatSprites[k].getY());
            } else
                boatDistances[k] = 0;
            // The off-screen test uses the boat region's width, so it assumes every boat sprite is
            // drawn from boatReg. Clearing the counter here lets a reused boat start its hold from
            // zero.
            if (boatSprites[k].getX() < -boatReg.getWidth()) {
                boatSprites[k].setVisible(false);
                boatDistances[k] = 0;
            }
        }

        if (pigSprite.isVisible() && !pigSprite.collidesWith(lionRectangleClone)) {

            // A free pig moves 1 px per frame slower than the scenery (moveBgInt - 1).
            rotateXInt = -1;
            pigSprite.setPosition(pigSprite.getX() - (moveBgInt + rotateXInt), pigSprite.getY());
            if (pigSprite.getX() < -720) {
                pigSprite.setVisible(false);
            }

        } else if (pigSprite.isVisible() && pigSprite.collidesWith(lionRectangleClone)) {

            // Lion rides the pig: start the power dash
            if (sTimer == null) {
                // The pig is placed so its centre sits at the lion's right edge, and the lion is
                // dropped to the pig's y on frame 4.
                pigSprite.setPosition(lionSprite.getX() + lionSprite.getWidth() - pigSprite.getWidth() / (float) 2,
                        pigSprite.getY());
                if (lionSprite.isAnimationRunning()) {
                    lionSprite.stopAnimation();
                }
                lionSprite.setCurrentTileIndex(4);
                lionSprite.setPosition(lionSprite.getX(), pigSprite.getY());
                gliding = false;
                upBool = false;
                downBool = true;
                swipeRight = true;
                sRightItn = score;
                powerDashTime = 3;
                // Outside the tutorial this target is replaced by one based on tutScore.
                Utilities.swipeMovement = score + Utilities.pigDistance;
                if (!tutorialBool)
                    Utilities.swipeMovement = tutScore + Utilities.pigDistance;
                // The timer is cancelled before starting so only one swipe timer exists.
                swipeTimerCancel();
                swipeTimerStart();
                playSound(pigPowerUpSound);
            }

        }
        // Gorilla surfs while it is over a water tile
        gorillaSprite.setVisible(true);
        surfingGorillaSprite.setVisible(false);
        for (int k = 0; k < groundBG.length; k++) {
            if ((groundBG[k] != null) && gorillaSprite.collidesWith(groundBG[k])) {
                if (groundBG[k].getCurrentTileIndex() == 1) {
                    gorillaSprite.setVisible(false);
                    surfingGorillaSprite.setVisible(true);
                    break;
                }
            }

        }
        if ((surfingGorillaSprite != null) && surfingGorillaSprite.isVisible()) {
            surfingGorillaSprite.setPosition(gorillaSprite.getX()
                    , surfingGorillaSprite.getY());
        }


    }
}
