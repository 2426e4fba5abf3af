/*
 * Keeps a list of matching block positions around a moving center by scanning the world one
 * 16-block cube section at a time and spreading that work over calls to update. When the center's
 * section or the radius changes, rebuildActiveSections picks every section that touches the search
 * sphere and queues the ones not yet cached. processPendingSections then scans a few queued
 * sections per call and stores their hits in sectionCache. After either step, rebuildVisibleBlocks
 * filters the cached hits of active sections by exact distance into the immutable list that
 * getVisibleBlocks returns.
 */
package com.belnerel.orevision.client.render;

import com.belnerel.orevision.client.filter.OreVisionBlockFilter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4076;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public final class OreVisionBlockScanner {
	private static final int SECTION_SIZE = 16;
	/**
	 * Bounds the cost of one update: at most 2 sections of 4096 block reads each are scanned per
	 * call.
	 */
	private static final int SECTIONS_PER_TICK = 2;

	/**
	 * Always replaced as a whole and never mutated, so a caller holding an older list keeps a
	 * consistent snapshot.
	 */
	private static List<class_2338> visibleBlocks = Collections.emptyList();

	/**
	 * Maps a section key to the hits of one scan. An empty list means the section was scanned and
	 * had no hits, which is different from the key being absent (not yet scanned).
	 */
	private static final Map<Long, List<class_2338>> sectionCache = new HashMap<>();
	/**
	 * Sections inside the current sphere; only these feed visibleBlocks, even when the cache holds
	 * more.
	 */
	private static final Set<Long> activeSections = new HashSet<>();
	/**
	 * pendingSections keeps the scan order, and queuedSections mirrors it for fast membership
	 * checks, so no key is queued twice.
	 */
	private static final Deque<Long> pendingSections = new ArrayDeque<>();
	private static final Set<Long> queuedSections = new HashSet<>();

	private static class_4076 lastPlayerSection;
	/**
	 * -1 can never equal a real radius, because settings clamp it to at least 5, so this value
	 * forces a rebuild on the next update.
	 */
	private static int lastSearchRadius = -1;
	private static class_638 lastWorld;

	private OreVisionBlockScanner() {
	}

	/**
	 * Clears everything when disabled or when field_1687 or field_1724 is null; otherwise it
	 * advances the incremental scan. Active sections are rebuilt only on a section or radius
	 * change, so between rebuilds the distance filter keeps using the position from the last
	 * rebuild or scan.
	 */
	public static void update(class_310 client) {
		if (!OreVisionRenderState.isEnabled()) {
			clear();
			return;
		}

		if (client.field_1687 == null || client.field_1724 == null) {
			clear();
			return;
		}

		// A different world instance drops every cached scan, because the same section keys would
		// refer to that world's blocks.
		if (client.field_1687 != lastWorld) {
			resetForWorld(client.field_1687);
		}

		class_4076 playerSection = class_4076.method_18682(client.field_1724.method_24515());
		int radius = OreVisionOutlineSettings.getSearchRadius();

		boolean sectionChanged = lastPlayerSection == null || !lastPlayerSection.equals(playerSection);
		boolean radiusChanged = radius != lastSearchRadius;

		if (sectionChanged || radiusChanged) {
			rebuildActiveSections(client.field_1687, client.field_1724.method_24515(), playerSection, radius);
			lastPlayerSection = playerSection;
			lastSearchRadius = radius;
		}

		processPendingSections(client.field_1687, client.field_1724.method_24515(), radius);
	}

	private static void resetForWorld(class_638 world) {
		sectionCache.clear();
		activeSections.clear();
		pendingSections.clear();
		queuedSections.clear();
		visibleBlocks = Collections.emptyList();
		lastPlayerSection = null;
		lastSearchRadius = -1;
		lastWorld = world;
	}

	private static void rebuildActiveSections(class_638 world, class_2338 playerPosition, class_4076 playerSection, int radius) {
		Set<Long> newActiveSections = new HashSet<>();
		// Ceiling division: a radius of 36 gives (36+15)/16 = 3 sections each way, and a radius of
		// 32 gives 47/16 = 2.
		int sectionRadius = (radius + SECTION_SIZE - 1) / SECTION_SIZE;

		// Clips the vertical range to the bounds the world reports, so no section outside them
		// becomes active.
		int minY = Math.max(world.method_31607(), playerPosition.method_10264() - radius);
		int maxY = Math.min(world.method_31600(), playerPosition.method_10264() + radius);
		int minSectionY = class_4076.method_18675(minY);
		int maxSectionY = class_4076.method_18675(maxY);

		int originSectionX = playerSection.method_18674();
		int originSectionZ = playerSection.method_18687();

		for (int sectionX = originSectionX - sectionRadius; sectionX <= originSectionX + sectionRadius; sectionX++) {
			for (int sectionZ = originSectionZ - sectionRadius; sectionZ <= originSectionZ + sectionRadius; sectionZ++) {
				// Columns failing method_8393 are neither active nor queued until a later rebuild,
				// which needs a section change, a radius change or requestImmediateUpdate.
				if (!world.method_8393(sectionX, sectionZ)) {
					continue;
				}

				for (int sectionY = minSectionY; sectionY <= maxSectionY; sectionY++) {
					class_4076 sectionPosition = class_4076.method_18676(sectionX, sectionY, sectionZ);

					// The square loop covers a box; this drops corner sections whose nearest point
					// lies beyond the radius.
					if (!sectionIntersectsRadius(sectionPosition, playerPosition, radius)) {
						continue;
					}

					long sectionKey = sectionPosition.method_18694();
					newActiveSections.add(sectionKey);

					// Only uncached sections are queued, and queuedSections.add returns false for
					// a key already waiting.
					if (!sectionCache.containsKey(sectionKey) && queuedSections.add(sectionKey)) {
						pendingSections.addLast(sectionKey);
					}
				}
			}
		}

		activeSections.clear();
		activeSections.addAll(newActiveSections);

		// Discards queued work for sections that left the area, then trims queuedSections to
		// match.
		pendingSections.removeIf(sectionKey -> !activeSections.contains(sectionKey));
		queuedSections.retainAll(activeSections);

		// Keep cached scans a little beyond the active area so small movements don't trigger rescans
		sectionCache.keySet().removeIf(sectionKey -> !isNearActiveArea(sectionKey, playerSection, sectionRadius + 2));

		// Refilters immediately so cached sections show their hits without waiting for a scan.
		rebuildVisibleBlocks(playerPosition, radius);
	}

	/**
	 * Clamps each coordinate to the section's box to find its nearest point. For example, center
	 * x=20 against a box spanning 0..15 gives 15, a delta of -5. A center inside the box gives
	 * distance 0. Squares are computed in long so large radii cannot overflow.
	 */
	private static boolean sectionIntersectsRadius(class_4076 section, class_2338 center, int radius) {
		int closestX = clamp(center.method_10263(), section.method_19527(), section.method_19530());
		int closestY = clamp(center.method_10264(), section.method_19528(), section.method_19531());
		int closestZ = clamp(center.method_10260(), section.method_19529(), section.method_19532());

		long deltaX = closestX - center.method_10263();
		long deltaY = closestY - center.method_10264();
		long deltaZ = closestZ - center.method_10260();

		long distanceSquared = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
		long radiusSquared = (long) radius * radius;

		return distanceSquared <= radiusSquared;
	}

	/**
	 * Chebyshev distance in section units. With a radius of 36 (sectionRadius 3), cached sections
	 * up to 5 sections away on every axis are kept.
	 */
	private static boolean isNearActiveArea(long sectionKey, class_4076 playerSection, int allowedSectionDistance) {
		class_4076 section = class_4076.method_18677(sectionKey);

		int deltaX = Math.abs(section.method_18674() - playerSection.method_18674());
		int deltaY = Math.abs(section.method_18683() - playerSection.method_18683());
		int deltaZ = Math.abs(section.method_18687() - playerSection.method_18687());

		return deltaX <= allowedSectionDistance
			&& deltaY <= allowedSectionDistance
			&& deltaZ <= allowedSectionDistance;
	}

	/**
	 * Keys that are no longer active, or whose column fails method_8393, are dropped without
	 * caching. They are scanned only if a later rebuild queues them again.
	 */
	private static void processPendingSections(class_638 world, class_2338 playerPosition, int radius) {
		boolean cacheChanged = false;

		for (int index = 0; index < SECTIONS_PER_TICK; index++) {
			Long sectionKey = pendingSections.pollFirst();

			if (sectionKey == null) {
				break;
			}

			// Removed before the checks so that a skipped key can be queued again later.
			queuedSections.remove(sectionKey);

			if (!activeSections.contains(sectionKey)) {
				continue;
			}

			class_4076 sectionPosition = class_4076.method_18677(sectionKey);
			int chunkX = sectionPosition.method_18674();
			int chunkZ = sectionPosition.method_18687();

			if (!world.method_8393(chunkX, chunkZ)) {
				continue;
			}

			List<class_2338> foundBlocks = scanSection(world, sectionPosition);
			sectionCache.put(sectionKey, foundBlocks);
			cacheChanged = true;
		}

		// The visible list is rebuilt once per call, not once per scanned section.
		if (cacheChanged) {
			rebuildVisibleBlocks(playerPosition, radius);
		}
	}

	/**
	 * Reuses one mutable position for all 4096 reads and stores method_10062 of it for each hit,
	 * since the mutable position itself changes on every iteration.
	 */
	private static List<class_2338> scanSection(class_638 world, class_4076 section) {
		List<class_2338> foundBlocks = new ArrayList<>();

		class_2338.class_2339 mutablePosition = new class_2338.class_2339();

		int minX = section.method_19527();
		int minY = section.method_19528();
		int minZ = section.method_19529();
		int maxX = section.method_19530();
		int maxY = section.method_19531();
		int maxZ = section.method_19532();

		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				for (int z = minZ; z <= maxZ; z++) {
					mutablePosition.method_10103(x, y, z);

					class_2680 state = world.method_8320(mutablePosition);

					if (OreVisionBlockFilter.isMineral(state.method_26204())) {
						foundBlocks.add(mutablePosition.method_10062());
					}
				}
			}
		}

		return List.copyOf(foundBlocks);
	}

	/**
	 * Each hit needs the exact sphere test because active sections only touch the sphere and can
	 * hold hits outside it. The order follows HashSet iteration and is unsorted.
	 */
	private static void rebuildVisibleBlocks(class_2338 playerPosition, int radius) {
		List<class_2338> combinedBlocks = new ArrayList<>();
		long radiusSquared = (long) radius * radius;

		for (long sectionKey : activeSections) {
			List<class_2338> cachedBlocks = sectionCache.get(sectionKey);

			if (cachedBlocks == null) {
				continue;
			}

			for (class_2338 blockPosition : cachedBlocks) {
				long deltaX = blockPosition.method_10263() - playerPosition.method_10263();
				long deltaY = blockPosition.method_10264() - playerPosition.method_10264();
				long deltaZ = blockPosition.method_10260() - playerPosition.method_10260();

				long distanceSquared = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;

				if (distanceSquared <= radiusSquared) {
					combinedBlocks.add(blockPosition);
				}
			}
		}

		visibleBlocks = List.copyOf(combinedBlocks);
	}

	private static int clamp(int value, int minimum, int maximum) {
		return Math.max(minimum, Math.min(maximum, value));
	}

	/**
	 * Empty while disabled, after clear, or before any section has been scanned.
	 */
	public static List<class_2338> getVisibleBlocks() {
		return visibleBlocks;
	}

	/**
	 * Only forces the next update to rebuild active sections; cached scans are kept, so they still
	 * reflect the world as it was when scanned.
	 */
	public static void requestImmediateUpdate() {
		lastPlayerSection = null;
		lastSearchRadius = -1;
	}

	/**
	 * Unlike resetForWorld, this also forgets lastWorld, so the next enabled update treats
	 * whatever world it finds as new.
	 */
	public static void clear() {
		visibleBlocks = Collections.emptyList();
		sectionCache.clear();
		activeSections.clear();
		pendingSections.clear();
		queuedSections.clear();
		lastPlayerSection = null;
		lastSearchRadius = -1;
		lastWorld = null;
	}
}
