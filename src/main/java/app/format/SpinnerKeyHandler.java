package app.format;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.control.Spinner;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

/*Steps the builder's value with the arrow keys and shows the result
in the spinner editor.
*/

final class SpinnerKeyHandler implements EventHandler
{
    private Spinner spinner;
    private IntSpinnerBuilder model;

    SpinnerKeyHandler(IntSpinnerBuilder model,Spinner spinner)
    {
        this.model=model;
        this.spinner=spinner;
    }
    
    @Override
    public final void handle(Event event)
    {
        KeyEvent ke=(KeyEvent)event;
        // The editor is read before stepping, so each step starts from what is currently in the
        // editor.
        this.model.readEditorValue(this.spinner);
        if (ke.getCode()==KeyCode.DOWN)
        {
            this.model.stepDown(this.spinner);
            this.spinner.getEditor().setText(String.valueOf(this.model.lastValid));
            // Consuming the key stops further handling of the event, so the step is applied only
            // once. Keys other than UP and DOWN pass through unconsumed.
            ke.consume();
            return;
        }
        if (ke.getCode()==KeyCode.UP)
        {
            this.model.stepUp(this.spinner);
            this.spinner.getEditor().setText(String.valueOf(this.model.lastValid));
            ke.consume();
        }
    }
}
