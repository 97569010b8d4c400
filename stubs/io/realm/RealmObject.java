// Stand-in for Realm's runtime, which needs Android native libraries and its own bytecode
// transformer, so it can't run here. The app's model base class.
package io.realm;

public abstract class RealmObject {
}
