/*
 * Event naming which feature category an optimization concerns, for bus listeners to read.
 */
package app.events.model;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

public class OptimizeEvent extends AppEvent {
    public FeatureCategory category;

    public OptimizeEvent(FeatureCategory category) {
        this.category = category;
    }
}
