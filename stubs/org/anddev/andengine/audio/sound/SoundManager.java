// Stand-in for the 2D engine: the sound manager is only a token passed to the factory.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
