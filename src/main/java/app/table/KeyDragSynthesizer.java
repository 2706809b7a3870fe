/*
 * Keeps a DragMode current when a modifier key changes without mouse motion: on key press or
 * release it replays the last drag or move as a new mouse event carrying the key's modifiers. On
 * release it also cancels the drag for the configured cancel key. Once no drag is in progress, it
 * unregisters itself from the view and from the mode.
 */
package app.table;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

class KeyDragSynthesizer implements KeyListener
{
    private final DragMode owner;

    KeyDragSynthesizer(DragMode owner)
    {
        this.owner = owner;
    }

    private void dispatchSyntheticDrag(KeyEvent event)
    {
            // Acts only while the mode is active and the mask bit in the key event disagrees with
            // the stored modifier state, meaning the key changed that state.
            if ( owner.isActive() && ( (event.getModifiers() & owner.getModifierMask())!=0 ) != DragMode.isModifierDown( owner ) ) {
                if ( owner.lastMoveEvent != null && owner.lastDragEvent != null )
                {
                    // only synthesize a drag if no newer real event was delivered
                    if ( owner.lastMoveEvent.getWhen() < owner.lastDragEvent.getWhen() )
                    {
                        if ( owner.lastReleaseEvent == null || owner.lastReleaseEvent.getWhen() < owner.lastDragEvent.getWhen() )
                        {
                            owner.mouseDragged(new MouseEvent(owner.lastDragEvent.getComponent(),
                                    owner.lastDragEvent.getID(), owner.lastDragEvent.getWhen()+1,
                                    event.getModifiersEx(),
                                    owner.lastDragEvent.getX(), owner.lastDragEvent.getY(), 0, false));
                        }
                        // Returns even when a release blocked the drag, so a move is never sent in
                        // place of a drag.
                        return;
                    }
                    // only synthesize a move if no newer real event was delivered
                    if ( owner.lastReleaseEvent == null || owner.lastReleaseEvent.getWhen() < owner.lastMoveEvent.getWhen() )
                    {
   	                	owner.mouseMoved(new MouseEvent(owner.lastMoveEvent.getComponent(),
    			                owner.lastMoveEvent.getID(), owner.lastMoveEvent.getWhen()+1,
  			                    event.getModifiersEx(),
  			                    owner.lastMoveEvent.getX(), owner.lastMoveEvent.getY(), 0, false));
                    }
                }
            }
    }

    public void keyTyped(KeyEvent e)
    {
    }

    public void keyPressed(KeyEvent e)
    {
        dispatchSyntheticDrag(e);
    }

    public void keyReleased(KeyEvent e)
    {
        dispatchSyntheticDrag(e);
        if ( !DragMode.isKeyCancelDisabled( owner ) )
        {
            if ( DragMode.isDragging( owner ) && DragMode.getCancelKeyCode( owner )!=0 &&
                e.getKeyCode() == DragMode.getCancelKeyCode( owner ) )
            {
                owner.cancel();
            }
        }
        if ( !DragMode.isDragging( owner ) )
        {
            owner.view.removeKeyListener( this );
            DragMode.setKeyListener( owner, null );
        }
    }

}
