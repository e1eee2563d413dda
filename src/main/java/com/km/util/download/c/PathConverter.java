package com.km.util.download.c;

/**
 * Maps a download task's id to the id its entity carries.
 */
public interface PathConverter {

    int convert(int taskId);
}
