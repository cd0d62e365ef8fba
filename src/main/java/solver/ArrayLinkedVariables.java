/*
 * Holds the nonzero coefficients of one LinearRow, keyed by SolverVariable id. Slot i of the three
 * arrays holds a variable id, its coefficient and the slot of the next entry, so the live entries
 * form a singly linked list from mHead, and every walk also stops after size steps. putVariable
 * and addToVariable insert in ascending id order, reusing freed slots or doubling the arrays when
 * full, and removeVariable unlinks entries. Each insertion and removal updates the variable's
 * usageInRowCount and client-row registration, so variables can find the rows that use them.
 */
package solver;

import java.util.Arrays;

// Row variables stored in parallel arrays, linked in ascending variable id order.
public class ArrayLinkedVariables implements LinearRow.RowVariables {
    /**
     * In addToVariable, amounts strictly between -0.001 and 0.001 count as zero: they are not
     * added, and an entry whose sum lands in that band is unlinked.
     */
    private static float EPSILON = 0.001f;
    /**
     * Number of linked entries; every walk is bounded by it as well as by the -1 end marker.
     */
    int size = 0;
    /**
     * Current array capacity, starting at 8 and doubling whenever no slot is free.
     */
    private int ADDITIONAL = 8;
    /**
     * removeVariable clears this when the removed variable is the candidate.
     */
    private SolverVariable mCandidate = null;
    /**
     * Variable id per slot; removeVariable writes -1 here to mark the slot free.
     */
    private int[] mArrayIndices = new int[ADDITIONAL];
    /**
     * Slot of the next entry in ascending id order, with -1 ending the list.
     */
    private int[] mArrayNextIndices = new int[ADDITIONAL];
    private float[] mArrayValues = new float[ADDITIONAL];
    /**
     * Slot of the lowest-id entry, or -1 when the row is empty.
     */
    private int mHead = -1;
    /**
     * While mDidFillOnce is false, this is the highest slot used so far, so mLast + 1 is the next
     * fresh slot. Afterwards it is the slot most recently freed, which is tried first for reuse.
     */
    private int mLast = -1;
    /**
     * Becomes true once slots have been handed out up to the array end; from then on, new entries
     * look for freed slots instead of taking mLast + 1.
     */
    private boolean mDidFillOnce = false;
    private final LinearRow mRow;
    protected final SolverCache mCache;

    ArrayLinkedVariables(LinearRow row, SolverCache cache) {
        mRow = row;
        mCache = cache;
    }

    /**
     * Walks to the index-th entry in ascending id order, so the cost is linear in index; an index
     * past the end gives 0.
     */
    @Override
    public float getValueAt(int index) {
        int counter = 0;
        int current = mHead;
        while (current != -1 && counter < size) {
            if (counter == index) {
                return mArrayValues[current];
            }
            current = mArrayNextIndices[current];
            counter++;
        }
        return 0;
    }

    /**
     * Linear search by id; a variable not in the row reads as coefficient 0.
     */
    @Override
    public final float getValue(SolverVariable v) {
        int counter = 0;
        int current = mHead;
        while (current != -1 && counter < size) {
            if (mArrayIndices[current] == v.id) {
                return mArrayValues[current];
            }
            current = mArrayNextIndices[current];
            counter++;
        }
        return 0;
    }

    /**
     * Sets rather than adds, so an existing entry is overwritten in place. A value of exactly 0
     * removes the entry instead.
     */
    @Override
    public final void putVariable(SolverVariable variable, float value) {
        if (value == 0) {
            removeVariable(variable, true);
            return;
        }
        int index = -1;
        // An empty row takes slot 0 as its head; on a fresh row mLast advances from -1 to 0.
        if (mHead == -1) {
            mHead = 0;
            mArrayValues[mHead] = value;
            mArrayIndices[mHead] = variable.id;
            mArrayNextIndices[mHead] = -1;
            variable.usageInRowCount++;
            variable.addClientRow(mRow);
            size++;
            if (!mDidFillOnce) {
                mLast++;
                if (mLast >= mArrayIndices.length) {
                    mDidFillOnce = true;
                    mLast = mArrayIndices.length - 1;
                }
            }
            return;
        }

        // Finds either the existing entry or the insertion point. index ends as the last slot
        // whose id is below the new id, which is its predecessor in ascending order. With ids 2
        // and 5 linked, inserting 4 leaves index at the slot of 2.
        int current = mHead;
        int counter = 0;
        while (current != -1 && counter < size) {
            if (mArrayIndices[current] == variable.id) {
                mArrayValues[current] = value;
                return;
            }
            if (mArrayIndices[current] < variable.id) {
                index = current;
            }
            current = mArrayNextIndices[current];
            counter++;
        }
        // While filling, the next fresh slot is used. After filling, the last freed slot is used
        // if it is still marked -1; otherwise the array length is chosen to force the scan below.
        int idx = mLast + 1;
        if (mDidFillOnce) {
            if (mArrayIndices[mLast] == -1) {
                idx = mLast;
            } else {
                idx = mArrayIndices.length;
            }
        }
        int availableSlot = idx;
        // No fresh slot but the list is not full, so take the first slot marked -1.
        if (availableSlot >= mArrayIndices.length && size < mArrayIndices.length) {
            for (int i = 0; i < mArrayIndices.length; i++) {
                if (mArrayIndices[i] == -1) {
                    availableSlot = i;
                    break;
                }
            }
        }
        // No free slot, so double the capacity and use the first new slot. With capacity 8 and
        // size 8, the slot becomes 8 and capacity 16. mLast is set to 7 so the increment below
        // makes it 8.
        if (availableSlot >= mArrayIndices.length) {
            availableSlot = mArrayIndices.length;
            ADDITIONAL *= 2;
            mDidFillOnce = false;
            mLast = availableSlot - 1;
            mArrayValues = Arrays.copyOf(mArrayValues, ADDITIONAL);
            mArrayIndices = Arrays.copyOf(mArrayIndices, ADDITIONAL);
            mArrayNextIndices = Arrays.copyOf(mArrayNextIndices, ADDITIONAL);
        }
        mArrayIndices[availableSlot] = variable.id;
        mArrayValues[availableSlot] = value;
        // Splices the entry in after its predecessor, or makes it the head when every linked id is
        // larger.
        if (index != -1) {
            mArrayNextIndices[availableSlot] = mArrayNextIndices[index];
            mArrayNextIndices[index] = availableSlot;
        } else {
            mArrayNextIndices[availableSlot] = mHead;
            mHead = availableSlot;
        }

        variable.usageInRowCount++;
        variable.addClientRow(mRow);
        size++;
        if (!mDidFillOnce) {
            mLast++;
        }
        // Once the list holds as many entries as slots, later inserts go through the reuse path.
        if (size >= mArrayIndices.length) {
            mDidFillOnce = true;
        }
        if (mLast >= mArrayIndices.length) {
            mDidFillOnce = true;
            mLast = mArrayIndices.length - 1;
        }
    }

    /**
     * Detaches this row from every linked variable and resets the list to empty. The array
     * contents stay but are unreachable, and new entries start again from slot 0.
     */
    @Override
    public final void clear() {
        int counter = 0;
        int n = mHead;
        while (n != -1 && counter < size) {
            SolverVariable v = mCache.indexedVariables[mArrayIndices[n]];
            if (v != null) {
                v.removeClientRow(mRow);
            }
            n = mArrayNextIndices[n];
            counter++;
        }
        mHead = -1;
        mLast = -1;
        mDidFillOnce = false;
        size = 0;
    }

    @Override
    public boolean hasVariable(SolverVariable v) {
        if (mHead == -1) {
            return false;
        }
        int counter = 0;
        int current = mHead;
        while (current != -1 && counter < size) {
            if (mArrayIndices[current] == v.id) {
                return true;
            }
            current = mArrayNextIndices[current];
            counter++;
        }

        return false;
    }

    @Override
    public int getSize() {
        return size;
    }

    /**
     * Substitutes a definition row: takes this row's coefficient c on definition.constantVariable,
     * removes that entry, then adds c times each definition coefficient. With c = 3 and a
     * definition of y:2, z:-1, this adds 6 to y and -3 to z. Returns c; if the variable is absent,
     * c is 0, every product falls inside EPSILON, and nothing is added.
     */
    @Override
    public float updateFromRow(LinearRow definition, boolean removeFromDefinition) {
        float value = getValue(definition.constantVariable);
        removeVariable(definition.constantVariable, removeFromDefinition);
        LinearRow.RowVariables variables = definition.variables;
        int count = variables.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable definitionVariable = variables.getVariableAt(i);
            addToVariable(definitionVariable, variables.getValue(definitionVariable) * value, removeFromDefinition);
        }
        return value;
    }

    /**
     * Maps the index-th entry's id back through mCache.indexedVariables; returns null when index
     * is out of range.
     */
    @Override
    public SolverVariable getVariableAt(int index) {
        int counter = 0;
        int current = mHead;
        while (current != -1 && counter < size) {
            if (counter == index) {
                return mCache.indexedVariables[mArrayIndices[current]];
            }
            current = mArrayNextIndices[current];
            counter++;
        }
        return null;
    }

    /**
     * Accumulates target into the variable's coefficient, creating the entry in id order if it is
     * absent. A target within EPSILON of zero changes nothing.
     */
    @Override
    public void addToVariable(SolverVariable v, float target, boolean removeFromDefinition) {
        if (!(target > -EPSILON && target < EPSILON)) {
            int index = -1;
            if (mHead == -1) {
                mHead = 0;
                mArrayValues[mHead] = target;
                mArrayIndices[mHead] = v.id;
                mArrayNextIndices[mHead] = -1;
                v.usageInRowCount++;
                v.addClientRow(mRow);
                size++;
                if (!mDidFillOnce) {
                    mLast++;
                    if (mLast >= mArrayIndices.length) {
                        mDidFillOnce = true;
                        mLast = mArrayIndices.length - 1;
                    }
                }
                return;
            }


            int current = mHead;
            int counter = 0;
            // When the variable is found, target is added to it. If the sum cancels to within
            // EPSILON, the entry is unlinked, and index is its predecessor because ids ascend. For
            // example, 0.5 plus -0.4996 gives 0.0004, which is dropped.
            while (current != -1 && counter < size) {
                if (mArrayIndices[current] == v.id) {
                    mArrayValues[current] += target;
                    if (mArrayValues[current] > -EPSILON && mArrayValues[current] < EPSILON) {
                        mArrayValues[current] = 0;
                        if (current == mHead) {
                            mHead = mArrayNextIndices[current];
                        } else {
                            mArrayNextIndices[index] = mArrayNextIndices[current];
                        }
                        if (removeFromDefinition) {
                            v.removeClientRow(mRow);
                        }
                        if (mDidFillOnce) {
                            mLast = current;
                        }
                        v.usageInRowCount--;
                        size--;
                        return;
                    }
                    return;
                }
                if (mArrayIndices[current] < v.id) {
                    index = current;
                }
                current = mArrayNextIndices[current];
                counter++;
            }

            // Slot selection and growth follow the same steps as in putVariable.
            int idx = mLast + 1;
            if (mDidFillOnce) {
                if (mArrayIndices[mLast] == -1) {
                    idx = mLast;
                } else {
                    idx = mArrayIndices.length;
                }
            }

            int availableSlot = idx;
            if (availableSlot >= mArrayIndices.length && size < mArrayIndices.length) {
                for (int i = 0; i < mArrayIndices.length; i++) {
                    if (mArrayIndices[i] == -1) {
                        availableSlot = i;
                        break;
                    }
                }
            }

            if (availableSlot >= mArrayIndices.length) {
                availableSlot = mArrayIndices.length;
                ADDITIONAL *= 2;
                mDidFillOnce = false;
                mLast = availableSlot - 1;
                mArrayValues = Arrays.copyOf(mArrayValues, ADDITIONAL);
                mArrayIndices = Arrays.copyOf(mArrayIndices, ADDITIONAL);
                mArrayNextIndices = Arrays.copyOf(mArrayNextIndices, ADDITIONAL);
            }
            mArrayIndices[availableSlot] = v.id;
            mArrayValues[availableSlot] = target;
            if (index != -1) {
                mArrayNextIndices[availableSlot] = mArrayNextIndices[index];
                mArrayNextIndices[index] = availableSlot;
            } else {
                mArrayNextIndices[availableSlot] = mHead;
                mHead = availableSlot;
            }

            v.usageInRowCount++;
            v.addClientRow(mRow);

            size++;
            if (!mDidFillOnce) {
                mLast++;
            }
            if (mLast >= mArrayIndices.length) {
                mDidFillOnce = true;
                mLast = mArrayIndices.length - 1;
            }
        }
    }

    /**
     * Divides every linked coefficient by amount. Results are not re-checked against EPSILON, so
     * tiny values stay linked.
     */
    @Override
    public void divideByAmount(float amount) {
        int counter = 0;
        int current = mHead;
        while (current != -1 && counter < size) {
            mArrayValues[current] /= amount;
            current = mArrayNextIndices[current];
            counter++;
        }
    }

    /**
     * Unlinks the entry through the previous slot, marks its slot -1, and returns its coefficient,
     * or 0 when the variable is absent. The client-row link is dropped only when
     * removeFromDefinition is true, while usageInRowCount is always decremented.
     */
    @Override
    public final float removeVariable(SolverVariable v, boolean removeFromDefinition) {
        if (mCandidate == v) {
            mCandidate = null;
        }
        if (mHead == -1) {
            return 0;
        }
        int counter = 0;
        int current = mHead;
        int previous = -1;
        while (current != -1 && counter < size) {
            if (mArrayIndices[current] == v.id) {
                if (current == mHead) {
                    mHead = mArrayNextIndices[current];
                } else {
                    mArrayNextIndices[previous] = mArrayNextIndices[current];
                }
                if (removeFromDefinition) {
                    v.removeClientRow(mRow);
                }
                v.usageInRowCount--;
                size--;
                mArrayIndices[current] = -1;
                // After the array has filled once, the freed slot is remembered so the next
                // insertion can reuse it without a scan.
                if (mDidFillOnce) {
                    mLast = current;
                }
                return mArrayValues[current];
            }
            previous = current;
            current = mArrayNextIndices[current];
            counter++;
        }
        return 0;
    }

    /**
     * Negates every linked coefficient in place.
     */
    @Override
    public void invert() {
        int counter = 0;
        int current = mHead;
        while (current != -1 && counter < size) {
            mArrayValues[current] *= -1.0f;;
            current = mArrayNextIndices[current];
            counter++;
        }
    }

    /**
     * Lists the entries in ascending id order, each as " -> value : variable".
     */
    @Override
    public String toString() {
        String result = "";
        int counter = 0;
        int current = mHead;
        while (current != -1 && counter < size) {
            result += " -> ";
            result += mArrayValues[current] + " : ";
            result += mCache.indexedVariables[mArrayIndices[current]];
            current = mArrayNextIndices[current];
            counter++;
        }
        return result;
    }
}
