/*
 * Adapts the abstract function base to a single-definition signature: invoke forwards the argument
 * sequence unchanged to the subclass's evaluate, no description is given, argument and result
 * counts are unbounded at Integer.MAX_VALUE, and the function reports itself as its only
 * definition.
 */
package GalviVia;

public abstract class BaseFunction extends AbstractFunction implements FunctionSignature {

    protected BaseFunction(final String paramName, final FunctionDefinition paramParent) {
        super(paramName, paramParent);
    }

    protected abstract Item evaluate(final ValueSequence arguments) throws Exception;

    @Override
    protected Item invoke(final ValueSequence arguments) throws Exception {
        return evaluate(arguments);
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int getMaxArguments() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getMaxResults() {
        return Integer.MAX_VALUE;
    }

    @Override
    public FunctionDefinition[] getDefinitions() {
        return new FunctionDefinition[] { this };
    }

}
