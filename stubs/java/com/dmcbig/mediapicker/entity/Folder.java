// Stand-in for the dmcbig MultiMediaPicker SDK (entity.Folder), written because no Maven registry serves that library.
package com.dmcbig.mediapicker.entity;

import java.util.ArrayList;

/** A named group of media (one folder on the device, or the all-media group). */
public class Folder {
    public String name;
    private final ArrayList<Media> medias = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }

    public ArrayList<Media> getMedias() {
        return medias;
    }

    public void addMedias(Media media) {
        medias.add(media);
    }
}
