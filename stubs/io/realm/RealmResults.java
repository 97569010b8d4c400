// Stand-in for Realm's runtime, which needs Android native libraries and its own bytecode
// transformer, so it can't run here. The objects a query matched.
package io.realm;

import java.util.List;

public class RealmResults<E extends RealmObject> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    public int size() {
        return rows.size();
    }

    // Null when there are no rows.
    public Number max(String field) {
        Number max = null;
        for (E row : rows) {
            Number value = (Number) RealmQuery.get(row, field);
            if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value;
            }
        }
        return max;
    }
}
