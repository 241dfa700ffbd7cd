// Stand-in for the UC game SDK (outside code, not served by any registry): see README.
package cn.uc.gamesdk;

public enum UCOrientation {
    PORTRAIT
}
