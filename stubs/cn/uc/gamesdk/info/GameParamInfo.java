// Stand-in for the UC game SDK (outside code, not served by any registry): see README.
package cn.uc.gamesdk.info;

public class GameParamInfo {
    private int cpId;
    private int gameId;

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setFeatureSwitch(FeatureSwitch featureSwitch) {
    }

    @Override
    public String toString() {
        return "cpId=" + cpId + ",gameId=" + gameId;
    }
}
