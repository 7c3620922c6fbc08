/*
 * Part of the stand-in for the app's API server: the data files (every *.json of the data
 * directory, by base name) held in memory, so routes can change them, and the token table.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Data {
    private final File dir;
    private final Map<String, JsonElement> files = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    Data() throws IOException {
        dir = new File(System.getProperty("api.data.dir", "stubs/data"));
        File[] list = dir.listFiles((d, name) -> name.endsWith(".json"));
        for (File file : list) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                String name = file.getName();
                files.put(name.substring(0, name.length() - 5), new Gson().fromJson(reader, JsonElement.class));
            }
        }
    }

    public File dir() {
        return dir;
    }

    // The loaded file by base name (e.g. "goods"), or null.
    public JsonElement get(String name) {
        return files.get(name);
    }

    public String newToken(String user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public String userOf(String token) {
        return tokens.get(token);
    }
}
