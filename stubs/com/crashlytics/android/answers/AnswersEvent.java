// Stands in for the base of Answers events: builds the log line "<event> key=value, key=value".
package com.crashlytics.android.answers;

abstract class AnswersEvent<T extends AnswersEvent<T>> {
    private final StringBuilder text;
    private String separator = " ";

    AnswersEvent(String label) {
        text = new StringBuilder(label);
    }

    @SuppressWarnings("unchecked")
    T put(String key, String value) {
        text.append(separator).append(key).append('=').append(value);
        separator = ", ";
        return (T) this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
