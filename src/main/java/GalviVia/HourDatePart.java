/*
 * Rewrites a one-argument HOUR call into DATEPART with an hour literal followed by the original
 * argument, keeping the call's location, e.g. HOUR(col) becomes DATEPART(hour, col); other
 * argument counts go to the base rewriter.
 */
package GalviVia;

class HourDatePart extends FunctionRewriter {
    private String unit = "HOUR";

    public HourDatePart() {
        super();
        functionName = unit;
    }

    @Override
    public SqlNode rewrite(SqlExpression expr) throws Exception {
        FunctionCall info = ((FunctionCall) expr);

        // <function>(<expr>)
        ExpressionList l = info.getArguments();
        if (l.size() == 1) {
            ExpressionList parms = new ExpressionList<>(2);
            parms.add(new Literal(LiteralType.UNKNOWN, "hour"));
            parms.add(l.get(0));
            return new FunctionCall("DATEPART", expr.getLocation(), parms);
        } else
            return super.rewrite(expr);
    }
}
