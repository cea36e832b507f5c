/*
 * Holds one album entry from an album-list response: its cover, id, name, last time and photo
 * count. These are plain fields with getters and setters, and AlbumListResult collects the
 * instances in its list.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

public class AlbumListResult$Album implements Serializable {

    private static final long serialVersionUID = -5163941536157915830L;

    private String albumcover;
    private int albumid;
    private String albumname;
    /**
     * Kept as the string the server sends; it is never parsed here.
     */
    private String lasttime;
    /**
     * Stays 0 until setPhotocount is called.
     */
    private int photocount;

    public AlbumListResult$Album() {
    }

    public String getAlbumcover() {
        return albumcover;
    }

    public int getAlbumid() {
        return albumid;
    }

    public String getAlbumname() {
        return albumname;
    }

    public String getLasttime() {
        return lasttime;
    }

    public int getPhotocount() {
        return photocount;
    }

    public void setAlbumcover(String albumcover) {
        this.albumcover = albumcover;
    }

    public void setAlbumid(int albumid) {
        this.albumid = albumid;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public void setPhotocount(int photocount) {
        this.photocount = photocount;
    }
}
