package app.database;

import dbhooks.BindTarget;

/**
 * SQL text plus the step that binds its arguments to a target.
 */
public interface Query {
    void bindTo(BindTarget bindTarget);

    String getSql();
}
