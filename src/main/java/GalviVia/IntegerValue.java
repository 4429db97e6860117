/*
 * Integer-conversion operator. getArgument fetches a numeric operand, substituting an IntegerItem
 * of 0 when the index is past the end, and records the lax flag. process then reads that flag to
 * either return the operand untouched or overwrite it with its int value.
 */
package GalviVia;

public class IntegerValue extends OperatorFunction {

    private boolean flag;

    public IntegerValue(final OperandTypes paramMinimumOperandTypes, final StructuralInfo paramStructuralInformation) {
        super(paramMinimumOperandTypes, null, paramStructuralInformation);
    }

    /**
     * A plain Java int cast, so when getNumber yields a floating value the fraction is dropped
     * toward zero, e.g. 3.9 gives 3.
     */
    protected Object getIntValue(final NumericItem val) {
        return (int) val.getNumber();
    }

    @Override
    protected NumericItem getArgument(final ValueSequence arguments, final int index, final boolean isLax) {
        // The flag is instance state carried from this call into process, so getArgument must run
        // before process, and the most recent call decides.
        flag = isLax;
        return (arguments.size() <= index) ? new IntegerItem(Integer.valueOf(0)) : (NumericItem) arguments.itemAt(index);
    }

    @Override
    protected Item process(final NumericItem val, final Item afterOperator) throws Exception {
        if (flag)
            return val;
        else {
            final Object intValue = getIntValue(val);
            val.clear();
            val.setValue(intValue);
            return val;
        }
    }

    @Override
    public boolean isConstant() {
        return true;
    }

    @Override
    public int getArity() {
        return 4;
    }

}
