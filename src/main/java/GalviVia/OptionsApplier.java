/*
 * Passes each SQL statement through a chain of filters. This link normalizes the statement with
 * settings read from the current configuration and the options given at construction, then hands
 * it to the next filter, or returns it when the chain ends.
 */
package GalviVia;

final class OptionsApplier extends StatementFilter {
    private SqlOptions options;

    public OptionsApplier(StatementFilter next, SqlOptions options) {
        super(next);
        this.options = options;
    }

    @Override
    public SqlStatement apply(SqlStatement stmt) {
        // standardize the statement
        NormalizationSettings o = NormalizationSettings.parse(Configuration.current.getValue(ConfigKey.NormalizationOptions, new String[]{}));
        // Settings are read again on every call, and a null parse result skips normalization
        // entirely.
        if (o != null)
            try {
                stmt.normalize(o, this.options);
            } catch (Exception e) {
                // A failure is logged and swallowed, so the statement still goes on down the chain
                // in whatever state normalize left it.
                if (logger != null)
                    logger.log(2, source, Strings.describe(e));
            }

        if (next != null)
            return next.apply(stmt);
        else
            return stmt;
    }

}
