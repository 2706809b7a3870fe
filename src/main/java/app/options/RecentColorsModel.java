package app.options;

import java.awt.Color;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

/**
 * A combo box model that keeps the given number of most recently added
 * colors.
 * <p>
 * Note that "adds" to this model that result in "overflow" will drop the oldest
 * item.
 */
@SuppressWarnings("unchecked")
class RecentColorsModel extends DefaultComboBoxModel
{

   private int maxSize;
   /**
    * Number of slots in use, kept apart from the model size because existing slots may be reused.
    */
   private int count;

   public RecentColorsModel(int size)
   {
      this.maxSize = size;
   }
   
   public RecentColorsModel(int size, Collection items)
   {
      this(size);

      // add
      for(Color color : (Collection<Color>) items)
         this.addColor(color);
   }

   public int addColor(Color color)
   {
      // A color already present is removed first so it is re-added as the newest entry.
      if(this.getIndexOf(color) >= 0)
      {
         // remove in order to add at end
         this.removeElement(color);
         --count;
      }

      ++count;
      // Past the capacity, the elements at index 0, the oldest, are dropped.
      while(count > maxSize)
      {
         // strip oldest item
         this.removeElementAt(0);
         --count;
      }

      // Appends while count reaches the model size; otherwise overwrites the slot at count.
      if(count >= this.getSize())
      {
         this.addElement(color);
      }
      else
      {
         // reuse existing item
         this.setColorAt(count, color);
      }

      // and where did this assign the item?
      return count;
   }

   /**
    * Remove and insert keeps the model size and fires list events for the index.
    */
   public void setColorAt(int index, Color color)
   {
      this.removeElementAt(index);
      this.insertElementAt(color, index);
   }

   public Color getColorAt(int index)
   {
      return (Color) this.getElementAt(index);
   }

   public int getMaxSize()
   {
      return maxSize;
   }
   
   public void setMaxSize(int maxSize) {
      this.maxSize = maxSize;
   }
}
