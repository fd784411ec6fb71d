// Stand-in for ytplayer com.jaedongchicken.ytplayer.model.PlaybackQuality: the asked-for quality.
package com.jaedongchicken.ytplayer.model;

public enum PlaybackQuality {
    small
}
