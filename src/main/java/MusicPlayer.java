/*
 * Plays one MIDI clip at a time from six bundled resources: background music and five effects, two
 * of which use the same error file. Every play method first calls stopAll, which stops,
 * deallocates, closes and nulls each player. The method then rebuilds its own player from the
 * resource if the field is null, sets the volume and starts it. Starting an effect therefore also
 * stops the menu music, and the first play call closes the players prepared in the constructor.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MusicPlayer {
    /**
     * Scaled by 10 to a VolumeControl level, so 5 becomes 50. It is read only when a play method
     * starts a clip, so setVolume does not change a clip that is already playing.
     */
    public int volume = 5; // 0-10
    /**
     * Passed to setLoopCount; a value of 1 plays each clip once.
     */
    int loopCount = 1;
    Player menuPlayer = null;
    Player correctPlayer = null;
    Player errorPlayer = null;
    Player itemPlayer = null;
    Player combinePlayer = null;
    Player errorPlayer2 = null;
    VolumeControl menuVolume;
    VolumeControl correctVolume;
    VolumeControl errorVolume;
    VolumeControl itemVolume;
    VolumeControl combineVolume;
    VolumeControl errorVolume2; // error2音量控制

    public MusicPlayer() {
        // Prepares all six players at construction; the first play call closes them again through
        // stopAll.
        loadSounds();
    }

    /**
     * One try covers all six loads, so a failure skips the remaining ones. Those fields stay null,
     * and the play methods create them on demand.
     */
    public void loadSounds() {
        try {
            // 加载主菜单/游戏背景音乐
            menuPlayer = Manager.createPlayer(getClass().getResourceAsStream("/menu.mid"), "audio/midi");
            // realize and prefetch acquire the resources up front, so start can begin with less
            // delay.
            menuPlayer.realize();
            menuPlayer.prefetch();
            // getControl returns null when the player offers no volume control, which is why the
            // play methods check for null before setting a level.
            menuVolume = (VolumeControl)menuPlayer.getControl("VolumeControl");

            // 加载正确音效
            correctPlayer = Manager.createPlayer(getClass().getResourceAsStream("/rightdaoju.mid"), "audio/midi");
            correctPlayer.realize();
            correctPlayer.prefetch();
            correctVolume = (VolumeControl)correctPlayer.getControl("VolumeControl");

            // 加载错误音效1
            errorPlayer = Manager.createPlayer(getClass().getResourceAsStream("/errordaoju.mid"), "audio/midi");
            errorPlayer.realize();
            errorPlayer.prefetch();
            errorVolume = (VolumeControl)errorPlayer.getControl("VolumeControl");

            // 加载获取道具音效
            itemPlayer = Manager.createPlayer(getClass().getResourceAsStream("/getdaoju.mid"), "audio/midi");
            itemPlayer.realize();
            itemPlayer.prefetch();
            itemVolume = (VolumeControl)itemPlayer.getControl("VolumeControl");

            // 加载组合音效
            combinePlayer = Manager.createPlayer(getClass().getResourceAsStream("/combins.mid"), "audio/midi");
            combinePlayer.realize();
            combinePlayer.prefetch();
            combineVolume = (VolumeControl)combinePlayer.getControl("VolumeControl");

            // 加载错误音效2
            errorPlayer2 = Manager.createPlayer(getClass().getResourceAsStream("/errordaoju.mid"), "audio/midi");
            errorPlayer2.realize();
            errorPlayer2.prefetch();
            errorVolume2 = (VolumeControl)errorPlayer2.getControl("VolumeControl");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playMenu() {
        // Closes every player, the menu one included, before this track starts.
        stopAll();
        try {
            // stopAll nulls each player it closes without error, so this branch normally rebuilds
            // the track from /menu.mid on every call.
            if (menuPlayer == null) {
                menuPlayer = Manager.createPlayer(getClass().getResourceAsStream("/menu.mid"), "audio/midi");
                menuPlayer.realize();
                menuPlayer.prefetch();
                menuVolume = (VolumeControl)menuPlayer.getControl("VolumeControl");
            }
            if (menuVolume != null) menuVolume.setLevel(volume * 10);
            // Set on every call because the player is normally recreated each time.
            menuPlayer.setLoopCount(loopCount);
            menuPlayer.start();
        } catch (Exception e) {
            // A failed load or start is printed, and the call returns with nothing playing.
            e.printStackTrace();
        }
    }

    public void playCorrect() {
        // Stopping first means a new effect cuts off any clip still sounding, menu music included.
        stopAll();
        try {
            if (correctPlayer == null) {
                correctPlayer = Manager.createPlayer(getClass().getResourceAsStream("/rightdaoju.mid"), "audio/midi");
                correctPlayer.realize();
                correctPlayer.prefetch();
                correctVolume = (VolumeControl)correctPlayer.getControl("VolumeControl");
            }
            // At volume 10 the level is 100, the top of the VolumeControl range; volume 0 gives 0.
            if (correctVolume != null) correctVolume.setLevel(volume * 10);
            correctPlayer.setLoopCount(loopCount);
            correctPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playError() {
        stopAll();
        try {
            if (errorPlayer == null) {
                errorPlayer = Manager.createPlayer(getClass().getResourceAsStream("/errordaoju.mid"), "audio/midi");
                errorPlayer.realize();
                errorPlayer.prefetch();
                errorVolume = (VolumeControl)errorPlayer.getControl("VolumeControl");
            }
            // The level is set before start so the clip begins at the current volume.
            if (errorVolume != null) errorVolume.setLevel(volume * 10);
            errorPlayer.setLoopCount(loopCount);
            errorPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playItem() {
        stopAll();
        try {
            if (itemPlayer == null) {
                itemPlayer = Manager.createPlayer(getClass().getResourceAsStream("/getdaoju.mid"), "audio/midi");
                itemPlayer.realize();
                itemPlayer.prefetch();
                itemVolume = (VolumeControl)itemPlayer.getControl("VolumeControl");
            }
            if (itemVolume != null) itemVolume.setLevel(volume * 10);
            itemPlayer.setLoopCount(loopCount);
            itemPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playCombine() {
        stopAll();
        try {
            if (combinePlayer == null) {
                combinePlayer = Manager.createPlayer(getClass().getResourceAsStream("/combins.mid"), "audio/midi");
                combinePlayer.realize();
                combinePlayer.prefetch();
                combineVolume = (VolumeControl)combinePlayer.getControl("VolumeControl");
            }
            if (combineVolume != null) combineVolume.setLevel(volume * 10);
            combinePlayer.setLoopCount(loopCount);
            combinePlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playError2() {
        // This player reads the same file as playError, but the two never sound together because
        // stopAll runs first.
        stopAll();
        try {
            if (errorPlayer2 == null) {
                errorPlayer2 = Manager.createPlayer(getClass().getResourceAsStream("/errordaoju.mid"), "audio/midi");
                errorPlayer2.realize();
                errorPlayer2.prefetch();
                errorVolume2 = (VolumeControl)errorPlayer2.getControl("VolumeControl");
            }
            if (errorVolume2 != null) errorVolume2.setLevel(volume * 10);
            errorPlayer2.setLoopCount(loopCount);
            errorPlayer2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If stop, deallocate or close throws, the null assignment is skipped and the field keeps that
     * player, so the next play call skips the rebuild for it.
     */
    public void stopAll() {
        // 每个音频使用独立的try-catch块，防止一个音频关闭失败影响其他音频
        if (menuPlayer != null) {
            try {
                menuPlayer.stop();
                menuPlayer.deallocate();
                menuPlayer.close();
                menuPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (correctPlayer != null) {
            try {
                correctPlayer.stop();
                correctPlayer.deallocate();
                correctPlayer.close();
                correctPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (errorPlayer != null) {
            try {
                errorPlayer.stop();
                errorPlayer.deallocate();
                errorPlayer.close();
                errorPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (itemPlayer != null) {
            try {
                itemPlayer.stop();
                itemPlayer.deallocate();
                itemPlayer.close();
                itemPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (combinePlayer != null) {
            try {
                combinePlayer.stop();
                combinePlayer.deallocate();
                combinePlayer.close();
                combinePlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (errorPlayer2 != null) {
            try {
                errorPlayer2.stop();
                errorPlayer2.deallocate();
                errorPlayer2.close();
                errorPlayer2 = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 0-10
    public void setVolume(int v) { volume = v; }
    /**
     * Returns the stored 0–10 value, not the level read back from a player.
     */
    public int getVolume() { return volume; }
}
