package main;
import java.util.ArrayList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

/**
 * Builds the about and search dialogs on the shared controls and labels of BaseForm, and validates
 * and counts numeric entries.
 */
public abstract class SettingsDialog extends BaseForm {
	private boolean pendingReload = false;

	/**
	 * Reused for each invalid entry as the lines passed to showListDialog.
	 */
	private ArrayList errorMessages = new ArrayList();
	String colorStyle;
	protected Utilities.DecimalStrings formatter = new Utilities.DecimalStrings();
	private Ledger.ShareAllocator clickCounter = new Ledger.ShareAllocator();

	protected final void showAboutDialog(Modality modality) {
		Stage dialogStage = new Stage();
		// A null owner leaves the dialog without a parent window, so it is tied to no other stage.
		dialogStage.initOwner(null);
		dialogStage.initModality(modality);

	 	String pathname = "/Photos/about.png";
   		Image icon = new Image(pathname);
   		dialogStage.getIcons().setAll(icon);

		BorderPane mainPane = new BorderPane();

		GridPane mainGrid = createGridPane();

		licenseButton.setText("License");

		licenseButton.setOnAction(new OpenLicenseHandler(this));

bloggerButton.setText("Blogger");

		bloggerButton.setOnAction(new OpenBlogspotLinkHandler(this));

diasporaButton.setText("Diaspora");

   		diasporaButton.setOnAction(new OpenDiasporaHandler(this));

		facebookButton.setText("Facebook");

   		facebookButton.setOnAction(new OpenFacebookLinkHandler(this));


		googlePlusButton.setText("Google+");

   		googlePlusButton.setOnAction(new OpenGooglePlusHandler(this));

linkedinButton.setText("Linkedin");

   		linkedinButton.setOnAction(new OpenLinkedInHandler(this));

mediumButton.setText("Medium");

   		mediumButton.setOnAction(new OpenMediumHandler(this));

redditButton.setText("Reddit");

   		redditButton.setOnAction(new RedditLinkHandler(this));

tumblrButton.setText("Tumblr");

   		tumblrButton.setOnAction(new OpenTumblrLinkHandler(this));

twitterButton.setText("Twitter");

   		twitterButton.setOnAction(new TwitterLinkHandler(this));

wordpressButton.setText("Wordpress");

wordpressButton.setOnAction(new OpenWebsiteHandler(this));

aboutButton.setStyle("-fx-text-fill: rgb(0,0,0,1.0);-fx-background-color:rgba(255,255,255,1);");

licenseButton.setStyle("-fx-text-fill: rgb(0,0,0,1.0);-fx-background-color:rgba(255,255,255,1);");

titleLabel.setStyle("-fx-text-fill: rgb(0,0,0,1.0);-fx-background-color:rgba(255,255,255,1);");

bloggerButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(247,143,56,1);");

diasporaButton.setStyle("-fx-text-fill: rgb(0,0,0,1.0);-fx-background-color:rgba(255, 255, 0,1);");

facebookButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(59,89,153,1);");

googlePlusButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(217,72,51,1);");

linkedinButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(0,123,182,1);");

mediumButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(0,0,0,1);");

redditButton.setStyle("-fx-text-fill: rgb(0,0,0,1.0);-fx-background-color:rgba(192, 192, 192,1);");

tumblrButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(52,70,94,1);");

twitterButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(41,168,226,1);");

wordpressButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(29,139,189,1);");

// An unbounded maximum size lets each grid cell stretch its control to fill the cell.
aboutButton.setMaxWidth(Double.MAX_VALUE);
licenseButton.setMaxWidth(Double.MAX_VALUE);
titleLabel.setMaxWidth(Double.MAX_VALUE);
bloggerButton.setMaxWidth(Double.MAX_VALUE);
diasporaButton.setMaxWidth(Double.MAX_VALUE);
facebookButton.setMaxWidth(Double.MAX_VALUE);
googlePlusButton.setMaxWidth(Double.MAX_VALUE);
linkedinButton.setMaxWidth(Double.MAX_VALUE);
mediumButton.setMaxWidth(Double.MAX_VALUE);
redditButton.setMaxWidth(Double.MAX_VALUE);
tumblrButton.setMaxWidth(Double.MAX_VALUE);
twitterButton.setMaxWidth(Double.MAX_VALUE);
wordpressButton.setMaxWidth(Double.MAX_VALUE);


aboutButton.setMaxHeight(Double.MAX_VALUE);
licenseButton.setMaxHeight(Double.MAX_VALUE);
titleLabel.setMaxHeight(Double.MAX_VALUE);
bloggerButton.setMaxHeight(Double.MAX_VALUE);
diasporaButton.setMaxHeight(Double.MAX_VALUE);
facebookButton.setMaxHeight(Double.MAX_VALUE);
googlePlusButton.setMaxHeight(Double.MAX_VALUE);
linkedinButton.setMaxHeight(Double.MAX_VALUE);
mediumButton.setMaxHeight(Double.MAX_VALUE);
redditButton.setMaxHeight(Double.MAX_VALUE);
tumblrButton.setMaxHeight(Double.MAX_VALUE);
twitterButton.setMaxHeight(Double.MAX_VALUE);
wordpressButton.setMaxHeight(Double.MAX_VALUE);

titleLabel.setAlignment(Pos.CENTER);
titleLabel.setContentDisplay(ContentDisplay.CENTER);

		addNodesRow(mainGrid, 0, 0, aboutButton, licenseButton);
		addNodesRow(mainGrid, 0, 1, titleLabel);
		addNodesRow(mainGrid, 0, 2, bloggerButton, diasporaButton);
		addNodesRow(mainGrid, 0, 3, facebookButton, googlePlusButton);
		addNodesRow(mainGrid, 0, 4, linkedinButton, mediumButton);
		addNodesRow(mainGrid, 0, 5, redditButton, tumblrButton);
		addNodesRow(mainGrid, 0, 6, twitterButton, wordpressButton);

		mainPane.setCenter(mainGrid);

// Tab traversal skips these buttons. aboutButton and closeButton are not in this list.
licenseButton.setFocusTraversable(false);
bloggerButton.setFocusTraversable(false);
diasporaButton.setFocusTraversable(false);
facebookButton.setFocusTraversable(false);
googlePlusButton.setFocusTraversable(false);
linkedinButton.setFocusTraversable(false);
mediumButton.setFocusTraversable(false);
redditButton.setFocusTraversable(false);
tumblrButton.setFocusTraversable(false);
twitterButton.setFocusTraversable(false);
wordpressButton.setFocusTraversable(false);

   		closeButton.setText(closeLabel);

		mainPane.setBottom(createNodeGrid(closeButton));

		// Fitting both ways stretches the content to the viewport; scrollbars appear only when the
		// window is smaller than the content.
		ScrollPane scrollPane = new ScrollPane(mainPane);
		scrollPane.setFitToWidth(true);
		scrollPane.setFitToHeight(true);

		BorderPane borderPane = new BorderPane(scrollPane);

		Scene scene = new Scene(borderPane, windowWidth, windowHeight);
		dialogStage.setScene(scene);
		dialogStage.setTitle("About Financial Calculator");

		applyStylesheet(scene);
		// The dialog opens maximized; windowWidth and windowHeight only size the scene it is built
		// with.
		dialogStage.setMaximized(true);

		closeButton.setDefaultButton(true);

		scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE),
			new CloseDialogTask(dialogStage));

		scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER),
			new DismissStageTask2(dialogStage));

		// show() returns without blocking, so the close handlers attached below are in place
		// before the user can act.
		dialogStage.show();

		dialogStage.setOnCloseRequest((WindowEvent event) -> {
			this.closeOnRequest(event);
		});

		closeButton.setOnAction((actionEvent) -> {
			this.submitStage(dialogStage, actionEvent);
		});
	}

	final void resetEditor() {
		// Runs only when something has been counted. Editor text and value factory are both set to
		// 1 so the visible text and the committed spinner value agree.
		if (clickCounter.getCount() > 0) {
			updateMemoryPanel();
			quantitySpinner.getEditor().setText("1");
			quantitySpinner.getValueFactory().setValue(1);
		}
	}

	private void handleSubmit(Stage dialogStage) {
		      	// Reads the raw field text and cleans it with the locale-aware formatter; the
		      	// check and the stored amount both use the cleaned value.
		      	colorStyle = inputField.getText();
		      	colorStyle = formatter.localizedCleanDecimal(colorStyle);

		      	// Zero or invalid input: show the caption and the entered text instead
		      	if (colorStyle.equals("0")
		      		|| !Utilities.DecimalStrings.isPositiveInteger(colorStyle)) {
		      		// The list is cleared first so the dialog shows only the caption and the raw
		      		// text of this submission, not earlier errors.
		      		errorMessages.clear();
		      		errorMessages.add(inputCaption.getText());
		      		errorMessages.add(inputField.getText());

		      		showListDialog(Modality.APPLICATION_MODAL, errorMessages);
		      		return;
		      	}
		      	// The amount is recorded before the limit check, so the entry made once
		      	// attemptCount has reached 10_000 is still added before the panel resets and the
		      	// dialog closes.
		      	clickCounter.addAmount(colorStyle);
		        hasValue = true;

		        // Once the limit is reached the panel is reset and the dialog closes
		        if (attemptCount >= 10_000) {
		        	updateMemoryPanel();
          	    	quantitySpinner.getEditor().setText("1");
					quantitySpinner.getValueFactory().setValue(1);
		        	dialogStage.close();
		        	return;
		        } else {
		        	// attemptCount only rises for accepted entries; rejected input returns early
		        	// and leaves both the count and the field text unchanged.
		        	attemptCount++;
			        counterLabel.setText(counterPrefix + " " + attemptCount);
			        inputField.setText("");
		        }
	}

	protected final void showSearchDialog(Window parentWindow, Modality modality) {
		Stage dialogStage = new Stage();
		dialogStage.initOwner(parentWindow);
		dialogStage.initModality(modality);

	 	String pathname = "/Photos/search.png";
   		Image photo = new Image(pathname);
   		dialogStage.getIcons().setAll(photo);

		BorderPane mainPane = new BorderPane();

BorderPane secondaryPane = new BorderPane();

CheckBox validateBox = new CheckBox(firstOptionLabel);
CheckBox caseSensitiveBox = new CheckBox(secondOptionLabel);
// Wrapping lets long option labels break across lines in narrow windows.
validateBox.setWrapText(true);
caseSensitiveBox.setWrapText(true);


// optionsGrid holds the two check boxes; optionGrid below holds the apply and cancel buttons.
GridPane optionsGrid = buildOptionsGrid(validateBox, caseSensitiveBox);
TextField searchField = new TextField();

Button applyButton = new Button(closeLabel);
Button cancelButton = new Button(cancelLabel);

GridPane optionGrid = buildOptionsGrid(applyButton, cancelButton);

secondaryPane.setTop(optionsGrid);
secondaryPane.setCenter(searchField);
secondaryPane.setBottom(optionGrid);
secondaryPane.setPadding(new Insets(paddingSize));

validateBox.setMaxWidth(Double.MAX_VALUE);
caseSensitiveBox.setMaxWidth(Double.MAX_VALUE);
searchField.setMaxWidth(Double.MAX_VALUE);
applyButton.setMaxWidth(Double.MAX_VALUE);
cancelButton.setMaxWidth(Double.MAX_VALUE);

		// Set each time the search dialog is built, before it is shown.
		pendingReload = true;

		ScrollPane scrollPane = new ScrollPane(secondaryPane);
		scrollPane.setFitToWidth(true);
		scrollPane.setFitToHeight(true);

		mainPane.setCenter(new BorderPane(scrollPane));
		Scene scene = new Scene(mainPane, windowWidth, windowHeight);

		dialogStage.setScene(scene);
		dialogStage.setTitle(searchTitle);

		applyStylesheet(scene);
		// Fixed width and height replace the windowWidth by windowHeight size given to the scene.
		dialogStage.setWidth(6 * stageWidthFactor);
		dialogStage.setHeight(6 * stageHeightFactor);
		dialogStage.show();

		scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE),
			new StageCloseTask(dialogStage));

		// Enter sends the same field and check boxes as the apply button, so both paths submit
		// identical input.
		scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER),
			new SettingsApplyTask(this, dialogStage, searchField, validateBox, caseSensitiveBox));

		applyButton.setOnAction((actionEvent) -> {
			this.submitOptions(dialogStage, searchField, validateBox, caseSensitiveBox, actionEvent);
		});

		cancelButton.setOnAction((actionEvent) -> {
			closeStageOnAction(dialogStage, actionEvent);
		});
	}
}
