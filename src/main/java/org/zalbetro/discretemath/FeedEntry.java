/*
 * Immutable holder for one feed item's six text fields, which are set once in the constructor and
 * read through getters. EntryAdapter displays the icon, title, description and date. Values are
 * stored as given, with no null or format checks.
 */
package org.zalbetro.discretemath;

public class FeedEntry {
        private final String icon;
        private final String title;
        private final String description;
        private final String link;
        private final String date;
        private final String url;

        /**
         * All six parameters are Strings, so mixing up their order, for example swapping link and
         * url, still compiles.
         */
        public FeedEntry(String icon, String title, String description, String link, String date, String url) {
                this.icon = icon;
                this.title = title;
                this.description = description;
                this.link = link;
                this.date = date;
                this.url = url;
        }

        public String getDate() {
                return date;
        }

        public String getDescription() {
                return description;
        }

        public String getIcon() {
                return icon;
        }

        public String getTitle() {
                return title;
        }

        public String getUrl() {
                return url;
        }

        public String getLink() {
                return link;
        }
}
