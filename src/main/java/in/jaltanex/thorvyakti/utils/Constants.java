/*
 * Keys under which activities pass a Topic or a Subtopic as an intent extra.
 */
package in.jaltanex.thorvyakti.utils;

public class Constants {
    public static final String EXTRA_KEY_TOPIC = "key_topic";
    public static final String EXTRA_KEY_SUB_TOPIC = "key_sub_topic";
}
