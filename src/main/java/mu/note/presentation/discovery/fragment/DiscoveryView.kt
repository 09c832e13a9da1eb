/*
 * Marks the discovery screen and declares no members.
 */
package mu.note.presentation.discovery.fragment

interface DiscoveryView
