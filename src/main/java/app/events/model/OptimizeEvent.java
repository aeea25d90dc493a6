package app.events.model;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

public class OptimizeEvent extends AppEvent {
    public FeatureCategory mode;

    /**
     * Names the feature category the event concerns.
     */
    public OptimizeEvent(FeatureCategory mode) {
        this.mode = mode;
    }
}
