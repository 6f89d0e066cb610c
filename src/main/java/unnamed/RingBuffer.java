package unnamed;

import java.lang.reflect.Array;

/**
 * A fixed ring of reusable sample slots. index is the newest written slot, -1 before the first
 * write; writers fill slot (index + 1) % length under its lock, then move index to it.
 */
public final class RingBuffer<T extends Attribute>
{
    public final String name;
    public final T[] elements;
    public int index = -1;

    @SuppressWarnings("unchecked")
    public RingBuffer(String name, Class<T> type, int size)
    {
        this.name = name;
        this.elements = (T[]) Array.newInstance(type, size);
        try
        {
            for (int i = 0; i < size; i++)
            {
                elements[i] = type.getDeclaredConstructor().newInstance();
            }
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }
}
