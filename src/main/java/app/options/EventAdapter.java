package app.options;

// Narrows handled editor components to panels.
abstract class EventAdapter implements EditorComponentHandler
{
   
   /**
    * Casts to EditorPanel, so passing any other EditorComponent throws a ClassCastException.
    */
   public void handle(EditorComponent editor)
   {
      this.handle((EditorPanel) editor);
   }

   public abstract void handle(EditorPanel panel);
}
