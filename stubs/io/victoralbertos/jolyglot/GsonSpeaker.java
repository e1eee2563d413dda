// Stand-in for Jolyglot's GsonSpeaker (not served): RxCache's JSON engine.
package io.victoralbertos.jolyglot;

import com.google.gson.Gson;

public class GsonSpeaker {

    private final Gson gson;

    public GsonSpeaker(Gson gson) {
        this.gson = gson;
    }
}
