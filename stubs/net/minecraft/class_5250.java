// Stand-in for the game's MutableText (class_5250): a literal or a translation key, its formatting,
// and the texts appended to it. A key resolves through assets/<namespace>/lang/en_us.json on the
// class path, for each part of the key taken as a namespace; a missing key shows as the key itself.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lookups here read only en_us files from this class loader, cached per namespace for the life of
 * the process, whereas the game uses the selected language as loaded from its resource packs.
 */
public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    public class_124 formatting;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(key == null ? literal : translate());
        for (class_2561 sibling : siblings) {
            text.append(sibling.getString());
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    private String translate() {
        Object[] values = args.clone();
        for (int index = 0; index < values.length; index++) {
            if (values[index] instanceof class_2561 text) {
                values[index] = text.getString();
            }
        }
        for (String namespace : key.split("\\.")) {
            String template = language(namespace).get(key);
            if (template != null) {
                // Any Java format specifier works here, while the game's translation parser
                // accepts only %s, %n$s and %% placeholders.
                return String.format(template, values);
            }
        }
        return key;
    }

    private static synchronized Map<String, String> language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, name -> {
            InputStream in = class_5250.class.getClassLoader().getResourceAsStream("assets/" + name + "/lang/en_us.json");
            if (in == null) {
                return Map.of();
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        });
    }
}
