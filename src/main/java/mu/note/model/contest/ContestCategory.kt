/*
 * Maps each category string used by the contest data to an enum constant, and each constant to its
 * drawable icon. Callers turn a raw string into a constant with find, then ask that constant for
 * its icon through iconImageResourceId. The stored string is what gets matched, not the constant's
 * name.
 */
package mu.note.model.contest

import androidx.annotation.DrawableRes
import mu.note.R

/**
 * category holds the lowercase string that find compares against; it is matched exactly, with no
 * case folding or trimming.
 */
enum class ContestCategory(val category: String) {
    ANIMATION("animation"),
    ART("art"),
    BASEBALL("baseball"),
    BEAUTY("beauty"),
    BUSINESS("business"),
    CAREER("career"),
    /**
     * The stored string has no underscore, so find("childraising") gives CHILD_RAISING, while
     * find("child_raising") or find("CHILD_RAISING") gives null.
     */
    CHILD_RAISING("childraising"),
    COLUMN("column"),
    CREATION("creation"),
    DESIGN("design"),
    EDUCATION("education"),
    ENTERTAINMENT("entertainment"),
    EVENT("event"),
    FASHION("fashion"),
    FOOD("food"),
    GADGET("gadget"),
    GAME("game"),
    GOURMET("gourmet"),
    HEALTH("health"),
    HUMANITIES("humanities"),
    IT("it"),
    JOURNEY("journey"),
    LIFESTYLE("lifestyle"),
    LIVELIHOOD("livelihood"),
    LOCAL("local"),
    LOVE("love"),
    MANGA("manga"),
    MOVIE("movie"),
    MUSIC("music"),
    NOVEL("novel"),
    PET("pet"),
    PHOTO("photo"),
    RADIO("radio"),
    READING("reading"),
    SCIENCE("science"),
    SHOPPING("shopping"),
    SOCCER("soccer"),
    SOCIETY("society"),
    SPORTS("sports"),
    STAGE("stage"),
    TECHNOLOGY("technology"),
    TRAVEL("travel");

    @DrawableRes
    fun iconImageResourceId(): Int {
        // The when has no else branch, so it must list every constant; adding a constant without a
        // matching branch stops the build, which keeps every category tied to an icon.
        return when (this) {
            ANIMATION -> R.drawable.category_animation
            ART -> R.drawable.category_art
            BASEBALL -> R.drawable.category_baseball
            BEAUTY -> R.drawable.category_beauty
            BUSINESS -> R.drawable.category_business
            CAREER -> R.drawable.category_career
            CHILD_RAISING -> R.drawable.category_childraising
            COLUMN -> R.drawable.category_column
            CREATION -> R.drawable.category_creation
            DESIGN -> R.drawable.category_design
            EDUCATION -> R.drawable.category_education
            ENTERTAINMENT -> R.drawable.category_entertainment
            EVENT -> R.drawable.category_event
            FASHION -> R.drawable.category_fashion
            FOOD -> R.drawable.category_food
            GADGET -> R.drawable.category_gadget
            GAME -> R.drawable.category_game
            GOURMET -> R.drawable.category_gourmet
            HEALTH -> R.drawable.category_health
            HUMANITIES -> R.drawable.category_humanities
            IT -> R.drawable.category_it
            JOURNEY -> R.drawable.category_journey
            LIFESTYLE -> R.drawable.category_lifestyle
            LIVELIHOOD -> R.drawable.category_livelihood
            LOCAL -> R.drawable.category_local
            LOVE -> R.drawable.category_love
            MANGA -> R.drawable.category_manga
            MOVIE -> R.drawable.category_movie
            MUSIC -> R.drawable.category_music
            NOVEL -> R.drawable.category_novel
            PET -> R.drawable.category_pet
            PHOTO -> R.drawable.category_photo
            RADIO -> R.drawable.category_radio
            READING -> R.drawable.category_reading
            SCIENCE -> R.drawable.category_science
            SHOPPING -> R.drawable.category_shopping
            SOCCER -> R.drawable.category_soccer
            SOCIETY -> R.drawable.category_society
            SPORTS -> R.drawable.category_sports
            STAGE -> R.drawable.category_stage
            TECHNOLOGY -> R.drawable.category_technology
            TRAVEL -> R.drawable.category_travel
        }
    }

    companion object {
        /**
         * Returns null for a null input or any string not declared above, so callers must handle
         * an unknown category.
         */
        fun find(category: String?): ContestCategory? {
            // Scans entries in declaration order and returns the first match; if two constants
            // shared a string, the one declared earlier would always win.
            return entries.firstOrNull { it.category == category }
        }
    }
}
