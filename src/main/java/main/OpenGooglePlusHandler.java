/*
 * Whatever event arrives, it asks the owner's host services to open one fixed profile address in
 * the platform's browser.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class OpenGooglePlusHandler implements EventHandler{
    private SettingsDialog owner;
    
    OpenGooglePlusHandler(SettingsDialog owner){
        this.owner = owner;
    }
    
    @Override
    public final void handle(Event event){
        owner.getHostServices().showDocument("https://profiles.example/+SampleAuthor");
    }
}
