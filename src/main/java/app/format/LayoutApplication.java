package app.format;

import java.awt.Dimension;
import java.awt.Toolkit;

import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;

public abstract class LayoutApplication extends Application
{
    protected int longerSide;
    protected int shorterSide;
    protected int widthHint;
    protected int heightHint;
    
    // hints are three quarters of the screen's width and height
    protected final void computeScreenSizes()
    {
        Dimension screen=Toolkit.getDefaultToolkit().getScreenSize();
        if (screen.getHeight()<screen.getWidth())
        {
            longerSide=(int)screen.getWidth();
            shorterSide=(int)screen.getHeight();
            // Integer division: a 1920x1080 screen gives 960+480=1440 and 540+270=810.
            widthHint=(longerSide/2)+(longerSide/4);
            heightHint=(shorterSide/2)+(shorterSide/4);
        }
        else
        {
            longerSide=(int)screen.getHeight();
            shorterSide=(int)screen.getWidth();
            widthHint=(shorterSide/2)+(shorterSide/4);
            heightHint=(longerSide/2)+(longerSide/4);
        }
    }

    // wrap the grid in a scroll pane and show it in the tab
    protected static void addScrollableTab(Tab tab,GridPane pane,BorderPane border)
    {
        ScrollPane scroller=new ScrollPane(pane);
        // Fitting lets the grid stretch to the viewport and scroll only when it is larger.
        scroller.setFitToWidth(true);
        scroller.setFitToHeight(true);
        border.setCenter(new BorderPane(scroller));
        tab.setContent(border);
    }

    // put the nodes in one row of equal-width columns
    protected static void addNodesRow(GridPane pane,int padding,int row,Node... nodes)
    {
        GridPane packedRow=new GridPane();
        packedRow.setPadding(new Insets(padding));
        packedRow.setAlignment(Pos.CENTER);
        // A single ColumnConstraints object is shared by every column. Each column gets 100/n
        // percent, so 3 nodes get about 33.3% each.
        ColumnConstraints column=new ColumnConstraints();
        column.setPercentWidth(100.0/nodes.length);
        for (int n=0;n<nodes.length;n++)
            packedRow.getColumnConstraints().add(column);
        for (int n=0;n<nodes.length;n++)
            packedRow.add(nodes[n],n,0);
        // Unbounded maximum size lets the row grow to fill its cell in the outer grid. The row is
        // always placed in column 0.
        packedRow.setMaxWidth(Double.MAX_VALUE);
        packedRow.setMaxHeight(Double.MAX_VALUE);
        pane.add(packedRow,0,row);
    }

    protected static GridPane createNodeGrid(Node... nodes)
    {
        GridPane pane=new GridPane();
        pane.setAlignment(Pos.CENTER);
        ColumnConstraints column=new ColumnConstraints();
        column.setPercentWidth(100.0/nodes.length);
        for (int n=0;n<nodes.length;n++)
            pane.getColumnConstraints().add(column);
        for (int n=0;n<nodes.length;n++)
            pane.add(nodes[n],n,0);
        pane.setMaxWidth(Double.MAX_VALUE);
        return pane;
    }
}
