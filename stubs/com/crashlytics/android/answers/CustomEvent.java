// Stands in for the Answers custom event: only holds its name and attributes for the log line.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    public CustomEvent(String name) {
        super("custom \"" + name + "\"");
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return put(key, value);
    }
}
