// Stand-in for Realm's runtime, which needs Android native libraries and its own bytecode
// transformer, so it can't run here. Only initialData matters in memory.
package io.realm;

public class RealmConfiguration {
    final Realm.Transaction initialData;

    private RealmConfiguration(Realm.Transaction initialData) {
        this.initialData = initialData;
    }

    public static class Builder {
        private Realm.Transaction initialData;

        // Nothing is on disk, so there is no schema to migrate.
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        // Runs once, when a fresh store is first opened.
        public Builder initialData(Realm.Transaction transaction) {
            initialData = transaction;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(initialData);
        }
    }
}
