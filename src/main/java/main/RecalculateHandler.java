package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class RecalculateHandler
  implements EventHandler
{
  private BaseFormController controller;

  RecalculateHandler(BaseFormController paramBaseFormController)
  {
    this.controller = paramBaseFormController;
  }

  /**
   * Any event rebuilds the choice items; the event itself is ignored.
   */
  public final void handle(Event paramEvent)
  {
    this.controller.initChoiceItems();
  }
}
