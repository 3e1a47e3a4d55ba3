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
    private IntSpinnerBuilder builder;

    SpinnerKeyHandler(IntSpinnerBuilder builder,Spinner spinner)
    {
        this.builder=builder;
        this.spinner=spinner;
    }
    
    @Override
    public final void handle(Event event)
    {
        KeyEvent ke=(KeyEvent)event;
        // The editor is read before stepping, so each step starts from what is currently in the
        // editor.
        this.builder.readEditorValue(this.spinner);
        if (ke.getCode()==KeyCode.DOWN)
        {
            this.builder.stepDown(this.spinner);
            this.spinner.getEditor().setText(String.valueOf(this.builder.lastValid));
            // Consuming the key stops further handling of the event, so the step is applied only
            // once. Keys other than UP and DOWN pass through unconsumed.
            ke.consume();
            return;
        }
        if (ke.getCode()==KeyCode.UP)
        {
            this.builder.stepUp(this.spinner);
            this.spinner.getEditor().setText(String.valueOf(this.builder.lastValid));
            ke.consume();
        }
    }
}
