package app.database;

import dbhooks.BindTarget;

/**
 * Fixed SQL text with no arguments, so binding adds nothing to the target.
 */
public final class StringQuery implements Query {
    public final String sql;

    public StringQuery(String str) {
        helpers.Checks.checkParameter("query", str);
        this.sql = str;
    }

    @Override
    public final void bindTo(BindTarget bindTarget) {
    }

    @Override
    public final String getSql() {
        return this.sql;
    }
}
