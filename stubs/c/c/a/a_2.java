// Stand-in for Jolyglot's GsonSpeaker (io.victoralbertos.jolyglot, obfuscated here; not served): RxCache's JSON engine.
package c.c.a;

import com.google.gson.Gson;

public class a_2 {

    private final Gson gson;

    public a_2(Gson gson) {
        this.gson = gson;
    }
}
