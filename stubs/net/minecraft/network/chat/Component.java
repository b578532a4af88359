// Host stand-in (Minecraft): chat text, literal or translated from assets/NAMESPACE/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    private static final Map<String, Map<?, ?>> LANGS = new HashMap<>();
    private final String text;
    private final String key;
    private final Object[] args;

    private Component(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public static Component m_237113_(String text) {
        return new Component(text, null);
    }

    public static Component m_237115_(String key) {
        return new Component(null, key);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(null, key, args);
    }

    public static Component m_237119_() {
        return m_237113_("");
    }

    public String getString() {
        if (key == null) {
            return text;
        }
        // The second dot-separated part picks one en_us file; Minecraft merges every namespace for
        // the chosen language.
        String namespace = key.split("\\.")[1];
        Map<?, ?> lang = LANGS.computeIfAbsent(namespace, ns -> {
            var in = Component.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json");
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        });
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        return String.format(String.valueOf(lang.containsKey(key) ? lang.get(key) : key), shown);
    }
}
