package com.km.util.download.c;

/**
 * Maps a download task's id to the id its entity carries.
 */
public interface TaskIdConverter {

    int convert(int taskId);
}
