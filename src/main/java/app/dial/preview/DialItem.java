package app.dial.preview;

import app.core.main.function.dial.DialOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * One dial of the dial list (and of the dial design screen): public fields for Java, and the two spellings the Kotlin
 * callers use (selected / isSelected, dialId / id).
 */
public class DialItem {
    public boolean selected;
    public int type;
    public String previewPath;
    public int index;
    /** The design mark drawn on the dial (a mipmap id). */
    public int markId;
    public long dialId;

    public DialItem(boolean selected, int type, String previewPath, int index, int markId, long dialId) {
        this.selected = selected;
        this.type = type;
        this.previewPath = previewPath;
        this.index = index;
        this.markId = markId;
        this.dialId = dialId;
    }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }

    public long getId() { return dialId; }

    // The design screen's scale and edits (DialScaleClickListener).
    public boolean edited;
    public List<DialOverlay> overlays = new ArrayList<>();
    public int scaleDialId;
    public int scalePosition;
    public int scaleStyle;
}
