/*
 * Wraps the topic list; getTopics returns it as stored, or null when the JSON has no topics field.
 */
package in.jaltanex.thorvyakti.response;

import java.util.List;

/**
 * The whole of thorvyakti.json, as Gson reads it.
 */
public class Response {
    private List<Topic> topics;

    public List<Topic> getTopics() {
        return topics;
    }
}
