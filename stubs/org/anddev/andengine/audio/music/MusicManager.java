// Stand-in for the 2D engine: the music manager is only a token passed to the factory.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
