// Stand-in for the MoPub SDK's native view binder (no ad is ever bound).
package com.mopub.nativeads;

public class ViewBinder {
    public static class Builder {
        /**
         * All view IDs are ignored; MoPub stores them for binding.
         */
        public Builder(int layoutId) {
        }

        public Builder mainImageId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder();
        }
    }
}
